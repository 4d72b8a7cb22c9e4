package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ApplicantEntityMyCunInfoBean;
import com.valnora.laifucun.bean.ApplicantEntityMyCunMsgBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IApplicantEntityMyCunView;
import com.valnora.laifucun.viewmodel.ApplicantEntityMyCunVM;
import com.valnora.laifucun.widget.MyDialogTwo;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的村服务站
 */

public class ApplicantEntityMyCunActivity extends BaseActivity implements View.OnClickListener, IApplicantEntityMyCunView {

    CircleImageView civ_header;

    TextView tv_id, tv_address;

    LinearLayout ll_body1, ll_body2, ll_body3, ll_body4, ll_body5, ll_body6, ll_body7, ll_body8, ll_p_3;

    //未读消息数量
    TextView tv_message_num;


    /**
     * Station home screen: shows the station's number, address and avatar, and routes each ll_body
     * row to its own screen.
     */
    ApplicantEntityMyCunVM mVm;

    ApplicantEntityMyCunInfoBean infoData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicantentity_my_cun);
        setTitle("村服务站");
        // The header's right text opens settings. Its click arrives in onClick as R.id.text_right.
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("设置");
        mHeadRightText.setOnClickListener(this);
        try {
            // The broadcast receiver below reloads with the same two arguments, so change both
            // calls together.
            mVm.getInfo(user_id, "2");
        } catch (HttpException e) {
            e.printStackTrace();
        }
        //收到广播时重新加载信息
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.applicant_entity_my_cun", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    mVm.getInfo(user_id, "2");
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters by the same action string used in onCreate, before the base class tears
        // down.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.applicant_entity_my_cun");
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        civ_header = findViewById(R.id.civ_header);
        tv_id = findViewById(R.id.tv_id);
        tv_address = findViewById(R.id.tv_address);
        ll_body1 = findViewById(R.id.ll_body1);
        ll_body2 = findViewById(R.id.ll_body2);
        ll_body3 = findViewById(R.id.ll_body3);
        ll_body4 = findViewById(R.id.ll_body4);
        ll_body5 = findViewById(R.id.ll_body5);
        ll_body6 = findViewById(R.id.ll_body6);
        ll_body7 = findViewById(R.id.ll_body7);
        ll_body8 = findViewById(R.id.ll_body8);
        ll_p_3 = findViewById(R.id.ll_p_3);

        ll_body1.setOnClickListener(this);
        ll_body2.setOnClickListener(this);
        ll_body3.setOnClickListener(this);
        ll_body4.setOnClickListener(this);
        ll_body5.setOnClickListener(this);
        ll_body6.setOnClickListener(this);
        ll_body7.setOnClickListener(this);
        ll_body8.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new ApplicantEntityMyCunVM(mContext, this);

    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.text_right:       //设置
                startActivity(new Intent(mContext, ApplicantEntityMyCunSetActivity.class));
                break;
            case R.id.ll_body1:
                intent = new Intent(mContext, ApplicantEntityMsgListActivity.class);
                // Opens the message list with category "2" instead of its default "1".
                intent.putExtra("cate_id", "2");
                startActivity(intent);
                break;
            case R.id.ll_body2:
                startActivity(new Intent(mContext, ApplicantEntityProfitListctivity.class));
                break;
            case R.id.ll_body3:
                startActivity(new Intent(mContext, PreferredStoreActivity.class));
                break;
            case R.id.ll_body4:
                ToastUtils.show(mContext, "功能待开发中");
                break;
            case R.id.ll_body5:
                startActivity(new Intent(mContext, WholesaleShopActivity.class));
                break;
            case R.id.ll_body6:
                // Routing depends on is_yun from the last loaded info. "2" opens the invitation
                // list. "0" offers to apply. "1" shows the pending result with the address. "3"
                // shows the refusal reason. Any other value does nothing.
                if ("2".equals(infoData.getInfo().getIs_yun())) {
                    startActivity(new Intent(mContext, ApplicantEntityInvitationListActivity.class));
                } else if ("0".equals(infoData.getInfo().getIs_yun())) {
                    //未申请
                    MyDialogTwo myDialog = new MyDialogTwo(mContext, "温馨提示", "您还不是县运营中心主任，请先去申请");
                    myDialog.show();
                    myDialog.setBtnText("取消", "去申请");
                    myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                        @Override
                        public void clickNo() {
                            myDialog.dismiss();
                        }

                        @Override
                        public void clickYes() {
                            myDialog.dismiss();
                            Intent intent = new Intent(mContext, OperationCenterQueryActivity.class);
                            // The application screen receives the agreement text from the loaded
                            // info under the key "xieyi".
                            intent.putExtra("xieyi", infoData.getInfo().getYun_xieyi());
                            startActivity(intent);
                        }
                    });
                } else if ("1".equals(infoData.getInfo().getIs_yun())) {
                    intent = new Intent(mContext, OperationCenterResultActivity.class);
                    // Result type "0" carries the address in "des", while the refused branch below
                    // uses type "1" with the refusal reason.
                    intent.putExtra("type", "0");
                    intent.putExtra("des", infoData.getInfo().getDizhi());
                    startActivity(intent);
                } else if ("3".equals(infoData.getInfo().getIs_yun())) {
                    //被拒绝
                    intent = new Intent(mContext, OperationCenterResultActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("des", infoData.getInfo().getJujue_reason());
                    startActivity(intent);
                }
                break;
            case R.id.ll_body7:
                //我的钱包
                startActivity(new Intent(mContext, MyWalletActivity.class));
                break;
            case R.id.ll_body8:
                //优选产品
                intent = new Intent(mContext, CommunityGroupApplicantEntityListActivity.class);
                // mType is passed as an int, not a string, and the title string is shown by the
                // opened screen.
                intent.putExtra("mType", 1);
                intent.putExtra("title", "优选产品");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    Bitmap bp = null;


    String url;
    String title;
    String content;

    @Override
    public void loadInfoData(ApplicantEntityMyCunInfoBean data, String msg) {
        // Kept so onClick and the apply dialog can read is_yun, the agreement text, the address
        // and the refusal reason.
        infoData = data;
        tv_id.setText("编号：" + data.getInfo().getShou_num());
        tv_address.setText(data.getInfo().getPaddlist());
        Glide.with(mContext).load(data.getInfo().getFace()).into(civ_header);
    }

    @Override
    public void loadMsgData(ApplicantEntityMyCunMsgBean data, String msg) {
        // The unread badge is hidden when num is empty or 0. Values 1 to 9 show the digit, for
        // example "3" shows 3. Anything else, such as "12" or a negative number, shows "···". A
        // non-empty num must be an integer string for Integer.valueOf.
        if (TextUtils.isEmpty(data.getInfo().getNum())) {
            tv_message_num.setVisibility(View.GONE);
        } else {
            int cc = Integer.valueOf(data.getInfo().getNum());
            if (cc == 0) {
                tv_message_num.setVisibility(View.GONE);
            } else if (cc > 0 && cc < 10) {
                tv_message_num.setVisibility(View.VISIBLE);
                tv_message_num.setText(String.valueOf(cc));
            } else {
                tv_message_num.setVisibility(View.VISIBLE);
                tv_message_num.setText("···");
            }
        }
    }
}
