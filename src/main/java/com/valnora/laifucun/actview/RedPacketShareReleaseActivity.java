/*
 * Runs a multi-step order and payment for a commission, driven by a chain of view-model replies.
 * The settings arrive in loadData, and the submit button offers their amounts. The picked amount
 * becomes an order in loadSubmitData, which keeps the order's id and amount, and
 * loadPayWayComplete then lets the user choose how to pay. Code "3" detours through the
 * pay-password check before getPay, while other codes call getPay at once. loadPayComplete either
 * hands off to WeChat or shows the result and closes. order_id, money and code are fields because
 * each is set in one callback and read in a later one.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.RedPacketShareReleaseBean;
import com.valnora.laifucun.bean.RedPacketShareReleaseSubmitBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.utils.WxPayUtils;
import com.valnora.laifucun.view.IRedPacketShareReleaseView;
import com.valnora.laifucun.viewmodel.RedPacketShareReleaseVM;
import com.valnora.laifucun.widget.DialogPayWay;
import com.valnora.laifucun.widget.DialogRedPacketShareRelease;
import com.valnora.laifucun.widget.MyDialogOne;
import com.valnora.laifucun.widget.MyDialogTwo;
import com.valnora.laifucun.widget.PayPasswordDialog;

/**
 * 发布佣金: shows the commission settings, lets the user pick an amount, places the order and pays
 * it. Balance payments ask for the pay password first. A paid order refreshes the share list.
 */
public class RedPacketShareReleaseActivity extends BaseActivity implements View.OnClickListener, IRedPacketShareReleaseView {
    RedPacketShareReleaseVM mVm;
    TextView tv_content;
    TextView tv_submit;
    /**
     * Holds the last settings reply; it stays null until loadData runs, which onClick checks
     * before offering amounts.
     */
    RedPacketShareReleaseBean mData;
    /**
     * Set by loadSubmitData and sent with every later pay request for this order.
     */
    String order_id;
    /**
     * The placed order's amount as the server returned it; it is shown in the pay dialog and sent
     * back with the payment.
     */
    String money;
    /**
     * Pay way code chosen in DialogPayWay: "1" WeChat, "3" balance.
     */
    String code;

    @Override
    protected void initView() {
        super.initView();
        tv_content = findViewById(R.id.tv_content);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new RedPacketShareReleaseVM(mContext, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_share_release_page);
        setTitle("发布佣金");
        try {
            // Needs mVm from initData, so this relies on initData having run inside
            // setContentView.
            mVm.getData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // The amounts come with the settings, so nothing can be picked before they load.
                if (mData == null || mData.getList() == null) {
                    return;
                }
                final DialogRedPacketShareRelease dialog = new DialogRedPacketShareRelease(mContext);
                dialog.show();
                dialog.setContentData(mData.getList());
                dialog.setOnClickInterface(new DialogRedPacketShareRelease.onClickInterface() {
                    @Override
                    public void clickYes(RedPacketShareReleaseBean.ListData data) {
                        dialog.dismiss();
                        try {
                            // Only the chosen item's id is sent; the order's amount comes back
                            // from the server in loadSubmitData.
                            mVm.getSubmitData(user_id, data.getId());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void clickNo() {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void loadData(RedPacketShareReleaseBean data, String msg) {
        mData = data;
        tv_content.setText(data.getContent());
    }

    @Override
    public void loadSubmitData(RedPacketShareReleaseSubmitBean data, String msg) {
        order_id = data.getOrder_id();
        money = data.getMoney();
        try {
            // Pay ways are fetched only after the order exists, so order_id and money are already
            // set by the time the user picks one.
            mVm.getPayWay(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPayWayComplete(PayWayBean data, String msg) {
        final DialogPayWay dialogPayWay = new DialogPayWay(mContext);
        dialogPayWay.show();
        dialogPayWay.setPayMoney(money);
        // The three values from the server decide which pay options the dialog offers.
        dialogPayWay.setPayTypeView(data.getWx(), data.getAli(), data.getMoney());
        dialogPayWay.setOnItemButtonClick(new DialogPayWay.OnItemButtonClick() {
            @Override
            public void onButtonClickYes(View view, String type) {
                dialogPayWay.dismiss();
                code = type;
                try {
                    // Balance goes through the pay password first; the others pay at once.
                    if ("3".equals(code)) {
                        mVm.getPayPsw(user_id);
                    } else {
                        mVm.getPay(user_id, code, order_id, money);
                    }
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onButtonClickNo(View view) {
                dialogPayWay.dismiss();
            }
        });
    }

    @Override
    public void loadPayPswComplete(boolean isSucc, String msg) {
        // A true isSucc is taken to mean a pay password exists. False sends the user to set one
        // first, and nothing resumes the payment after that screen.
        if (isSucc) {
            final PayPasswordDialog dialog = new PayPasswordDialog(mContext, R.style.mydialog);
            dialog.setDialogClick(new PayPasswordDialog.DialogClick() {
                @Override
                public void doConfirm(String password) {
                    dialog.dismiss();
                    try {
                        mVm.getCheckPayPsw(user_id, password);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void doForget() {
                    // Starts the password screen before closing the dialog; the order is left
                    // unpaid.
                    startActivity(new Intent(mContext, LingqianPswCodeActivity.class));
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            final MyDialogTwo myDialog = new MyDialogTwo(mContext, "提示", "请先设置支付密码");
            myDialog.show();
            myDialog.setBtnText("取消", "确定");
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
    public void loadCheckPayPswComplete(boolean isSucc, String msg) {
        // A wrong password only shows the server's message; the order stays unpaid and code keeps
        // the value "3".
        if (!isSucc) {
            ToastUtils.show(mContext, msg);
            return;
        }
        try {
            // code is still "3" here, so this pays the order from the balance.
            mVm.getPay(user_id, code, order_id, money);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPayComplete(ReleaseInforMationPayBean data, String msg) {
        // For WeChat this screen neither broadcasts nor closes; it only starts the WeChat payment
        // with the server's reply.
        if ("1".equals(code)) {
            WxPayUtils.pay(mContext, data);
            return;
        }
        final MyDialogOne myDialog = new MyDialogOne(mContext, "", msg);
        myDialog.show();
        myDialog.setBtnText("返回");
        myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
            @Override
            public void clickNo() {
                myDialog.dismiss();
                // The share-list refresh and the finish both wait until the user presses 返回 on the
                // result dialog.
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.REFRESH_RED_PACKET_SHARE");
                finish();
            }
        });
    }
}
