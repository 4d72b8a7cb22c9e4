/*
 * Merchant checkout: the user enters an amount, picks a payment method and confirms with a payment
 * password before the payment request is sent. Pressing pay checks that the amount is non-empty
 * and calls getPayPsw. Its answer in loadPayPswComplete either opens a password dialog or offers
 * to set a password. The entered password is verified by getCheckPayPsw. loadCheckPayPswComplete
 * then calls getPay with the method code, the shop id and the saved amount, and loadPayComplete
 * shows the server's message. The fields code, payMoney and data carry state between these
 * asynchronous callbacks.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.LocalMerchantsListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.ILocalMerchantsDetailsPayView;
import com.valnora.laifucun.viewmodel.LocalMerchantsDetailsPayVM;
import com.valnora.laifucun.widget.MyDialogOne;
import com.valnora.laifucun.widget.MyDialogTwo;
import com.valnora.laifucun.widget.PayPasswordDialog;

public class LocalMerchantsDetailsPayActivity extends BaseActivity implements ILocalMerchantsDetailsPayView {

    EditText et_money;
    ImageView iv_header;
    TextView tv_name;

    LinearLayout ll_ali,ll_wx,ll_money;
    ImageView iv_ali,iv_wx,iv_money;

    String shop_id;
    @Override
    protected void initView() {
        super.initView();

        et_money = findViewById(R.id.et_money);
        iv_header = findViewById(R.id.iv_header);
        tv_name = findViewById(R.id.tv_name);

        ll_ali = findViewById(R.id.ll_ali);
        ll_wx = findViewById(R.id.ll_wx);
        ll_money = findViewById(R.id.ll_money);

        iv_ali = findViewById(R.id.iv_ali);
        iv_wx = findViewById(R.id.iv_wx);
        iv_money = findViewById(R.id.iv_money);

        ll_ali.setOnClickListener(this);
        ll_wx.setOnClickListener(this);
        ll_money.setOnClickListener(this);

        tv_pay = findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(this);
    }
    LocalMerchantsDetailsPayVM mVm;
    @Override
    protected void initData() {
        super.initData();
        mVm = new LocalMerchantsDetailsPayVM(mContext,this);

        // Merchant passed from the details screen; its shop id goes into the payment call.
        data = (LocalMerchantsListBean.ListData) getIntent().getSerializableExtra("data");
        Glide.with(mContext).load(data.getLogo()).into(iv_header);
        tv_name.setText(data.getShop_name());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_merchants_details_pay);
        setTitle("商家收银台");
    }

    /**
     * Payment method code sent with getPay: "ali", "wx" or "money". It starts as "money".
     */
    String code = "money";
    TextView tv_pay;
    LocalMerchantsListBean.ListData data;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_ali:
                // pay_4 marks the chosen option and pay_3 the others. Each case sets all three
                // icons, so only one ever shows as chosen.
                iv_ali.setImageResource(R.drawable.pay_4);
                iv_wx.setImageResource(R.drawable.pay_3);
                iv_money.setImageResource(R.drawable.pay_3);
                code = "ali";
                break;
            case R.id.ll_wx:
                iv_ali.setImageResource(R.drawable.pay_3);
                iv_wx.setImageResource(R.drawable.pay_4);
                iv_money.setImageResource(R.drawable.pay_3);
                code = "wx";
                break;
            case R.id.ll_money:
                iv_ali.setImageResource(R.drawable.pay_3);
                iv_wx.setImageResource(R.drawable.pay_3);
                iv_money.setImageResource(R.drawable.pay_4);
                code = "money";
                break;
            case R.id.tv_pay:
                // Only emptiness after trimming is checked; the amount text is passed on without
                // parsing.
                if (TextUtils.isEmpty(et_money.getText().toString().trim())){
                    ToastUtils.show(mContext,"请输入消费金额");
                }else {
                    // Saved in a field because it is needed only in loadCheckPayPswComplete, two
                    // asynchronous steps later.
                    payMoney = et_money.getText().toString().trim();
                    try {
                        mVm.getPayPsw(user_id);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    String payMoney;
    @Override
    public void loadPayPswComplete(boolean IsHas, String messgae) {
        // true means the user already has a payment password, so it is asked for. false opens a
        // dialog that leads to the screen for setting one.
        if (IsHas){
            PayPasswordDialog dialog = new PayPasswordDialog(mContext, R.style.mydialog);
            dialog.setDialogClick(new PayPasswordDialog.DialogClick() {
                @Override
                public void doConfirm(String password) {
                    // The dialog closes before verification starts; the result arrives in
                    // loadCheckPayPswComplete.
                    dialog.dismiss();
                    try {
                        mVm.getCheckPayPsw(user_id,password);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void doForget() {
                    // "Forgot" opens LingqianPswCodeActivity, the same screen the no-password
                    // dialog uses to set a password.
                    startActivity(new Intent(mContext, LingqianPswCodeActivity.class));
                    dialog.dismiss();
                }
            });
            dialog.show();
        }else {
            final MyDialogTwo myDialog=new MyDialogTwo(mContext,"提示","请先设置支付密码");
            myDialog.show();
            myDialog.setBtnText("取消","确定");
            myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                @Override
                public void clickNo() {
                    myDialog.dismiss();
                }
                @Override
                public void clickYes() {
                    myDialog.dismiss();
                    startActivity(new Intent(mContext, LingqianPswCodeActivity.class));
                }
            });

        }
    }

    @Override
    public void loadCheckPayPswComplete(boolean isPass, String messgae) {
        // A failed check shows the server message and stops, so no payment request is sent.
        if (!isPass) {
            ToastUtils.show(mContext, messgae);
            return;
        }
        try {
            // code is read at this moment. If the method was changed after pay was pressed but
            // before the password was confirmed, the newer method is sent, together with the
            // amount saved when pay was pressed.
            mVm.getPay(user_id,code,data.getShop_id(),payMoney);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPayComplete(String messgae) {
        // The server message is shown whatever the outcome, and pressing "返回" closes the checkout.
        MyDialogOne myDialog = new MyDialogOne(mContext,"",messgae);
        myDialog.show();
        myDialog.setBtnText("返回");
        myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
            @Override
            public void clickNo() {
                myDialog.dismiss();
                finish();
            }
        });
    }
}
