/*
 * Runs the fudou exchange as a chain of view-model calls, each started from the callback of the
 * one before. onCreate asks for the default address, and submit places the order and keeps its
 * order and log ids. loadAddOrderData then asks whether a pay password exists, and the password
 * typed in the dialog is checked. Only then is the order paid, either straight in fudou or through
 * a chosen pay way. mGoods, read in initData, decides both the price text and which pay path is
 * taken.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.AddressDefaultBean;
import com.valnora.laifucun.bean.FudouGoodsDetailsData;
import com.valnora.laifucun.bean.FudouGoodsNewOrderAddData;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.utils.WxPayUtils;
import com.valnora.laifucun.view.IFudouGoodsNewOrderView;
import com.valnora.laifucun.viewmodel.FudouGoodsNewOrderVM;
import com.valnora.laifucun.widget.DialogPayWay;
import com.valnora.laifucun.widget.MyDialogTwo;
import com.valnora.laifucun.widget.PayPasswordDialog;

/**
 * Exchange order for one fudou goods item (the "goods" extra from the details screen). The order is
 * placed for the chosen address, the pay password is checked, then the fudou are paid; goods with
 * a cash part (price not "0") pay that part through a pay way instead.
 */
public class FudouGoodsNewOrderActivity extends BaseActivity implements View.OnClickListener, IFudouGoodsNewOrderView {
    /**
     * Request code for the address list in select mode, which answers with result code 500.
     */
    private static final int SELECT_ADDRESS = 100;
    FudouGoodsNewOrderVM mVm;
    LinearLayout ll_addr;
    TextView tv_no_addr, tv_name, tv_tel, tv_addr;
    ImageView iv_goods;
    TextView tv_goods_name, tv_goods_price, tv_money, tv_submit;
    /**
     * Goods from the intent extra, read once in initData. It is used later for its id, price and
     * fudou count, so the extra has to be present.
     */
    FudouGoodsDetailsData mGoods;
    /**
     * Empty until a default address arrives or one is picked; submit will not go on while it is
     * empty.
     */
    String address_id;
    /**
     * Order number returned when the order is placed; it is passed to the result screen as
     * order_id.
     */
    String order;
    /**
     * Id returned with the placed order. Both pay paths refer to it: fudou-only and with a cash
     * part.
     */
    String log_id;
    /**
     * Pay way code chosen for the cash part; "1" is WeChat.
     */
    String payType;

    @Override
    protected void initView() {
        super.initView();
        ll_addr = findViewById(R.id.ll_addr);
        ll_addr.setOnClickListener(this);
        tv_no_addr = findViewById(R.id.tv_no_addr);
        tv_name = findViewById(R.id.tv_name);
        tv_tel = findViewById(R.id.tv_tel);
        tv_addr = findViewById(R.id.tv_addr);
        iv_goods = findViewById(R.id.iv_goods);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_goods_price = findViewById(R.id.tv_goods_price);
        tv_money = findViewById(R.id.tv_money);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new FudouGoodsNewOrderVM(mContext, this);
        mGoods = (FudouGoodsDetailsData) getIntent().getSerializableExtra("goods");
        // Only the first face picture is shown; with none, the image view keeps its layout
        // default.
        if (mGoods.getFace_pic() != null && mGoods.getFace_pic().size() > 0) {
            Glide.with(mContext).load(mGoods.getFace_pic().get(0)).into(iv_goods);
        }
        tv_goods_name.setText(mGoods.getTitle());
        // Same price text as the details screen: "0" means no cash part.
        String price;
        // For example, integral 200 with price "0" gives "200福豆", while price "15" gives
        // "200福豆+15元". Both price views show this same text.
        if ("0".equals(mGoods.getPrice())) {
            price = mGoods.getIntegral() + "福豆";
        } else {
            price = mGoods.getIntegral() + "福豆+" + mGoods.getPrice() + "元";
        }
        tv_goods_price.setText(price);
        tv_money.setText(price);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fudou_goods_new_order_page);
        setTitle("确认订单");
        try {
            // mVm is created in initData, so this request relies on initData having run during
            // setContentView.
            mVm.getAddressDefaultData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_addr:
                Intent intent = new Intent(mContext, AddrsListActivity.class);
                intent.putExtra("select", true);
                startActivityForResult(intent, SELECT_ADDRESS);
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(address_id)) {
                    ToastUtils.show(mContext, "请选择收货地址");
                    return;
                }
                try {
                    // Placing the order sends only the user, the address id and the goods id; the
                    // answer comes back in loadAddOrderData.
                    mVm.getInfoAddData(user_id, address_id, mGoods.getId());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the address list gives another result code, and the current address
        // stays.
        if (requestCode == SELECT_ADDRESS && resultCode == 500) {
            setAddress(data.getStringExtra("id"), data.getStringExtra("name"), data.getStringExtra("phone"), data.getStringExtra("adds"));
        }
    }

    private void setAddress(String id, String name, String tel, String adds) {
        address_id = id;
        // Once any address is set the hint is hidden, and nothing on this screen shows it again.
        tv_no_addr.setVisibility(View.GONE);
        tv_name.setText(name);
        tv_tel.setText(tel);
        tv_addr.setText(adds);
    }

    @Override
    public void loadAddressDefaultData(AddressDefaultBean data, String msg) {
        // Without a default address the "choose an address" hint stays.
        if (data != null && data.getInfo() != null) {
            setAddress(data.getInfo().getId(), data.getInfo().getXm(), data.getInfo().getTel(),
                    data.getInfo().getArea_str() + data.getInfo().getInfo());
        }
    }

    @Override
    public void loadAddOrderData(FudouGoodsNewOrderAddData data, String msg) {
        order = data.getOrder();
        log_id = data.getLog_id();
        try {
            // Before any password is typed, the server is asked whether a pay password has been
            // set at all.
            mVm.getPayPsw(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPayPswComplete(boolean success, String msg) {
        // success means a pay password exists. Without one, the user is only offered the screen
        // that sets it, and no payment is made.
        if (success) {
            final PayPasswordDialog dialog = new PayPasswordDialog(mContext, R.style.mydialog);
            dialog.setDialogClick(new PayPasswordDialog.DialogClick() {
                @Override
                public void doConfirm(String password) {
                    // The typed password goes to the server for checking, and the verdict comes
                    // back in loadCheckPayPswComplete.
                    dialog.dismiss();
                    try {
                        mVm.getCheckPayPsw(user_id, password);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void doForget() {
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
    public void loadCheckPayPswComplete(boolean isSet, String pwdStatus) {
        // A failed check only shows the message it came with; nothing is paid.
        if (!isSet) {
            ToastUtils.show(mContext, pwdStatus);
            return;
        }
        try {
            // Price "0" pays the order wholly in fudou by log_id. Any other price first asks which
            // pay ways the user may use for the cash part.
            if ("0".equals(mGoods.getPrice())) {
                mVm.getPayOrderFudouData(user_id, log_id);
            } else {
                mVm.getPayWayData(user_id);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPayWayData(PayWayBean data, String msg) {
        final DialogPayWay dialogPayWay = new DialogPayWay(mContext);
        dialogPayWay.show();
        // The dialog shows only the cash price, not the fudou part.
        dialogPayWay.setPayMoney(mGoods.getPrice());
        dialogPayWay.setPayTypeView(data.getWx(), data.getAli(), data.getMoney());
        dialogPayWay.setOnItemButtonClick(new DialogPayWay.OnItemButtonClick() {
            @Override
            public void onButtonClickYes(View view, String type) {
                dialogPayWay.dismiss();
                payType = type;
                try {
                    // "2" is the fudou order kind, as on the result screen.
                    mVm.getInfoPayData(user_id, payType, log_id, "2");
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
    public void loadPayOrderData(ReleaseInforMationPayBean data, String msg) {
        // WeChat pay is handed to WxPayUtils and this screen stays open. Any other pay way counts
        // as finished once the pay request answers.
        if ("1".equals(payType)) {
            WxPayUtils.pay(mContext, data);
        } else {
            paySuccess();
        }
    }

    @Override
    public void loadPayOrderFudouData(String msg) {
        paySuccess();
    }

    /**
     * The fudou count shown elsewhere is refreshed and the result screen (type "2", amount in
     * fudou) takes over from this one.
     */
    private void paySuccess() {
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.Fudou_area");
        Intent intent = new Intent(mContext, GoodsResultActivity.class);
        // The amount passed on is the fudou count, not the cash price, even when a cash part was
        // paid.
        intent.putExtra("money", mGoods.getIntegral());
        intent.putExtra("type", "2");
        intent.putExtra("order_id", order);
        startActivity(intent);
        finish();
    }
}
