/*
 * Shows a video red packet wallet: the user's totals, a grid of withdrawal options, and a withdraw
 * flow to Alipay. onCreate loads the options with the totals and, in a separate request, whether
 * an Alipay account is bound. Picking an option stores its id and amount in _id and _money.
 * Tapping withdraw, if an account is bound, shows a pay-password dialog, checks the entered
 * password, then submits _id, _money and payTypeCode. A successful submit shows a result dialog,
 * reloads the wallet and sends a broadcast; mList, _id, _money, isBingAli and guize carry state
 * between these callbacks.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.RedPacketVideoQianBaoListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.base.BaseLoadNewListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.BingdingAliResponse;
import com.valnora.laifucun.bean.LingqianPswResponse;
import com.valnora.laifucun.bean.RedPacketVideoQianBaoResponse;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.utils.ImageUtils;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.widget.DialogVideoQianBao;
import com.valnora.laifucun.widget.DialogWeb;
import com.valnora.laifucun.widget.PayPasswordDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RedPacketVideoQianBaoActivity extends BaseActivity {

    static final String AliCode = "alipay";

    Button body_btn_left;//返回
    TextView tv_tixian;//提现
    TextView tv_mingxi;//明细

    CircleImageView civ_header;
    TextView tv_name;

    TextView tv_body1;
    TextView tv_body2;
    TextView tv_body3;
    TextView tv_body4;
    TextView tv_body5;


    TextView tv_guize;


    private RecyclerView recyclerView;
    private RedPacketVideoQianBaoListAdapter adapter;

    /**
     * The adapter is handed this same list; initConrtol replaces it on each load, and selection
     * flags are set on its items in place.
     */
    private List<RedPacketVideoQianBaoResponse.InfoData> mList = new ArrayList<>();
    /**
     * _id and _money hold the option chosen for withdrawal, set by the preselect in initConrtol or
     * by a tap, and sent by initSubmit; they stay null until one of those runs.
     */
    String _id;
    String _money;
    String payTypeCode = "alipay";

    /**
     * False until initConrtolAli's response reports is_ali as 1, so a tap on withdraw before that
     * response shows the bind-Alipay toast.
     */
    boolean isBingAli = false;
    /**
     * Withdrawal rules text from the wallet response, shown by the rules dialog; null until that
     * response arrives.
     */
    String guize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket_video_qianbao);
        initView();
        initData();
        initConrtol();
        initConrtolAli();
        setHeadVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Three withdrawal options per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        body_btn_left = (Button) findViewById(R.id.body_btn_left);
        body_btn_left.setOnClickListener(this);
        civ_header = (CircleImageView) findViewById(R.id.civ_header);
        tv_name = (TextView) findViewById(R.id.tv_name);

            tv_tixian=(TextView) findViewById(R.id.tv_tixian);
            tv_tixian.setOnClickListener(this);
            tv_mingxi=(TextView) findViewById(R.id.tv_mingxi);
            tv_mingxi.setOnClickListener(this);
            tv_body1=(TextView) findViewById(R.id.tv_body1);
            tv_body2=(TextView) findViewById(R.id.tv_body2);
            tv_body3=(TextView) findViewById(R.id.tv_body3);
            tv_body4=(TextView) findViewById(R.id.tv_body4);
            tv_body5=(TextView) findViewById(R.id.tv_body5);




        tv_guize=(TextView) findViewById(R.id.tv_guize);
        tv_guize.setOnClickListener(this);    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new RedPacketVideoQianBaoListAdapter(R.layout.item_red_packet_video_qianbao_list);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemButtonClick(new RedPacketVideoQianBaoListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonClickDes(RedPacketVideoQianBaoResponse.InfoData mInfoData, View mView) {
                // Marks only items whose id equals the tapped one and clears the rest; if two
                // items shared an id, both would be marked and _id/_money would keep the later
                // one.
                for (int i = 0; i < mList.size(); i++) {
                    if (mInfoData.getId().equals(mList.get(i).getId())) {
                        mList.get(i).setSelect(true);
                        _id = mList.get(i).getId();
                        _money = mList.get(i).getMoney();
                    } else {
                        mList.get(i).setSelect(false);
                    }
                }
                // Passing the same list back makes the adapter redraw the changed selection flags.
                adapter.setNewData(mList);
            }

        });

    }

    public void initConrtol() {
        JSONObject obj = new JSONObject();
        getLoadData(URLConstant.URL_RED_PACKET_VIDEO_QIANBAO_LIST, obj, new BaseLoadNewListener() {
            @Override
            public void loadSuccess(Object resData) {
                Gson gson = new Gson();
                String json = gson.toJson(resData);
                RedPacketVideoQianBaoResponse data = JsonMananger.jsonToBeanNew(json, RedPacketVideoQianBaoResponse.class);

                mList = data.getData().getList();
                // Preselects the first option whose level_count is nonzero and stops there; e.g.
                // counts "0", "2", "5" select the second item. level_count must be a numeric
                // string, or Integer.valueOf throws NumberFormatException. If every count is 0,
                // nothing is preselected and _id/_money keep any earlier value.
                if (mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        int t = Integer.valueOf(mList.get(i).getLevel_count());
                        if (t != 0) {
                            mList.get(i).setSelect(true);
                            _id = mList.get(i).getId();
                            _money = mList.get(i).getMoney();
                            break;
                        }

                    }
                }
                adapter.setNewData(mList);
                // body1 shows the number of packets received, body2 the total amount, body3 the
                // amount already withdrawn, and body4 and body5 the withdrawable balance.
                tv_name.setText(data.getData().getInfo().getNickname() + "共收到红包");
                ImageLoader.getInstance().displayImage(data.getData().getInfo().getFace(), civ_header, ImageUtils.getDisplayImageOptions());
                tv_body1.setText("累计收到(" + data.getData().getInfo().getHongbao_count() + "个)");
                tv_body2.setText(data.getData().getInfo().getHongbao_money() + "元");
                tv_body3.setText("可提现(已提现" + data.getData().getInfo().getHongbao_tx() + ")");
                tv_body4.setText(data.getData().getInfo().getMoney() + "元");

                tv_body5.setText("可提现：" + data.getData().getInfo().getMoney() + "元");
               guize = data.getData().getInfo().getHongbao_gz();
            }
        });
    }
    public void initConrtolAli() {
        JSONObject obj = new JSONObject();
        getLoadData(URLConstant.URL_GET_BINGDING_ALI, obj, new BaseLoadNewListener() {
            @Override
            public void loadSuccess(Object resData) {
                Gson gson = new Gson();
                String json = gson.toJson(resData);
                BingdingAliResponse data = JsonMananger.jsonToBeanNew(json, BingdingAliResponse.class);
                // Only is_ali equal to 1 counts as bound; any other value clears the flag.
                if (1 == data.getData().getInfo().getIs_ali()) {
                    isBingAli = true;
                } else {
                    isBingAli = false;
                }
            }
        });
    }

    /**
     * Reads the pay-password response, then shows the password dialog; confirming dismisses it and
     * sends the entry for checking, while the forget button only dismisses it.
     */
    public void initConrtolGetLingQianPsw() {
        JSONObject obj = new JSONObject();
        getLoadData(URLConstant.URL_PAY_PSW, obj, new BaseLoadNewListener() {
            @Override
            public void loadSuccess(Object resData) {
                Gson gson = new Gson();
                String json = gson.toJson(resData);
                LingqianPswResponse data = JsonMananger.jsonToBeanNew(json, LingqianPswResponse.class);
                data.getData().getPay_pwd();
                PayPasswordDialog dialog = new PayPasswordDialog(mContext, R.style.mydialog);
                dialog.setDialogClick(new PayPasswordDialog.DialogClick() {
                    @Override
                    public void doConfirm(String password) {
                        dialog.dismiss();
                        initConrtolCheckLingQianPsw(password);

                    }

                    @Override
                    public void doForget() {
                        dialog.dismiss();

                    }

                });
                dialog.show();

            }
        });

    }

    /**
     * id holds the password typed in the dialog and is sent as pay_password; once the check
     * request succeeds, the withdrawal itself is submitted.
     */
    public void initConrtolCheckLingQianPsw(String id) {
        JSONObject obj = new JSONObject();
        obj.put("pay_password", id);

        getLoadData(URLConstant.URL_CHECK_PAY_PSW, obj, new BaseLoadNewListener() {
            @Override
            public void loadSuccess(Object resData) {
                Gson gson = new Gson();
                String json = gson.toJson(resData);
                BaseResData data = JsonMananger.jsonToBeanNew(json, BaseResData.class);


                initSubmit();
            }
        });
    }

    /**
     * Sends the selected option with payTypeCode, which stays "alipay" in this class. On success
     * it shows the result dialog, reloads the wallet so the totals and options refresh, and sends
     * the REDPACKET_VIDEO_QUN update action through BroadcastManager.
     */
    public void initSubmit() {
        JSONObject obj = new JSONObject();
        obj.put("id", _id);
        obj.put("money", _money);
        obj.put("code", payTypeCode);
        getLoadData(URLConstant.URL_RED_PACKET_VIDEO_QIANBAO_SUBMIT, obj, new BaseLoadNewListener() {
            @Override
            public void loadSuccess(Object resData) {
                Gson gson = new Gson();
                String json = gson.toJson(resData);
                BaseResData data = JsonMananger.jsonToBeanNew(json, BaseResData.class);


                DialogVideoQianBao dialogDesYes = new DialogVideoQianBao(mContext);
                dialogDesYes.show();
                initConrtol();
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.REDPACKET_VIDEO_QUN");

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.body_btn_left://返回
                finish();
                break;
            case R.id.tv_tixian://提现
                // Withdrawal is gated on isBingAli; the password step and the submit follow only
                // when it is true.
                if (isBingAli) {
                    initConrtolGetLingQianPsw();
                } else {
                    ToastUtils.show(mContext, "请先去绑定支付宝");
                }

                break;
            case R.id.tv_guize://规则
                // Shows guize under the title 提现规则 (withdrawal rules); the dialog's yes button
                // only dismisses it.
                final DialogWeb dialogWeb = new DialogWeb(mContext);
                dialogWeb.show();
                dialogWeb.setData("提现规则", guize);
                dialogWeb.setOnItemButtonClick(new DialogWeb.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View mView) {
                        dialogWeb.dismiss();
                    }
                });
                break;

        }

    }
}
