/*
 * Renews the user's village station. initConrtol loads the station into info and works out price;
 * the pay button does nothing until then. A tap chains requests through getLoadData: the agreement
 * dialog's yes calls getPayWay, and the pay way dialog's yes stores code and calls pay. The answer
 * to pay either goes to WeChat or shows the server's message before the screen closes.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.base.BaseLoadNewListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.bean.StationRenewBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.utils.WxPayUtils;
import com.valnora.laifucun.widget.DialogPayWay;
import com.valnora.laifucun.widget.DialogWebXieyi;
import com.valnora.laifucun.widget.MyDialogOne;

/**
 * 站点续费: shows the user's village station (name, number, end date), the renewal price and its
 * notes. "立即续费" shows the agreement, then the pay ways, then pays through station_buy; WeChat
 * ("1") is handed to WeChat, any other way is settled by the server and ends the screen.
 */
public class StationRenewActivity extends BaseActivity implements View.OnClickListener {
    TextView tv_cun_name, tv_station_num, tv_end_time, tv_buy_year, tv_price, tv_xf_intro, tv_pay;
    /**
     * Station data from URL_STATION_RENEW; it stays null until that load succeeds, and the pay
     * button is ignored while it is null.
     */
    StationRenewBean.InfoData info;
    /**
     * The price to pay: first_price while a discount applies (is_first "1"), else next_price.
     */
    String price;
    /**
     * Pay way code chosen in DialogPayWay; "1" is WeChat.
     */
    String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_renew);
        setTitle("站点续费");
        initConrtol();
    }

    @Override
    protected void initView() {
        super.initView();
        tv_cun_name = findViewById(R.id.tv_cun_name);
        tv_station_num = findViewById(R.id.tv_station_num);
        tv_end_time = findViewById(R.id.tv_end_time);
        tv_buy_year = findViewById(R.id.tv_buy_year);
        tv_price = findViewById(R.id.tv_price);
        tv_xf_intro = findViewById(R.id.tv_xf_intro);
        tv_pay = findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(this);
    }

    private void initConrtol() {
        // The request body is empty.
        JSONObject obj = new JSONObject();
        getLoadData(URLConstant.URL_STATION_RENEW, obj, new BaseLoadNewListener() {
            @Override
            public void loadSuccess(Object resData) {
                // The answer is turned back into JSON with Gson and parsed into StationRenewBean.
                String json = new Gson().toJson(resData);
                StationRenewBean data = JsonMananger.jsonToBeanNew(json, StationRenewBean.class);
                info = data.getData().getInfo();
                tv_cun_name.setText(info.getCun_name());
                tv_station_num.setText(info.getStation_num());
                tv_end_time.setText(info.getEnd_time());
                tv_buy_year.setText(info.getBuy_year() + "年");
                // Example: is_first "1" with first_price "99" and next_price "199" gives price
                // "99"; any other is_first gives "199".
                price = "1".equals(info.getIs_first()) ? info.getFirst_price() : info.getNext_price();
                // The amount is shown after the R.string.money prefix.
                tv_price.setText(getResources().getString(R.string.money) + price);
                tv_xf_intro.setText(info.getXf_intro());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay:
                if (info == null) {
                    return;
                }
                final DialogWebXieyi dialogWebXieyi = new DialogWebXieyi(mContext);
                dialogWebXieyi.show();
                // The agreement text comes from info.getXy(). Only the yes button is handled here,
                // and it leads on to the pay ways.
                dialogWebXieyi.setData("站点续费协议", info.getXy());
                dialogWebXieyi.setOnItemButtonClick(new DialogWebXieyi.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view) {
                        dialogWebXieyi.dismiss();
                        getPayWay();
                    }
                });
                break;
        }
    }

    private void getPayWay() {
        JSONObject obj = new JSONObject();
        getLoadData(URLConstant.URL_PAY_WAY, obj, new BaseLoadNewListener() {
            @Override
            public void loadSuccess(Object resData) {
                Gson gson = new Gson();
                // The answer's data part is passed through Gson again to become a PayWayBean.
                PayWayBean data = gson.fromJson(gson.toJson(((BaseResData) resData).getData()), PayWayBean.class);
                final DialogPayWay dialogPayWay = new DialogPayWay(mContext);
                dialogPayWay.show();
                // The dialog shows price, the amount chosen in initConrtol, and gets the server's
                // wx, ali and money values.
                dialogPayWay.setPayMoney(price);
                dialogPayWay.setPayTypeView(data.getWx(), data.getAli(), data.getMoney());
                dialogPayWay.setOnItemButtonClick(new DialogPayWay.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view, String type) {
                        dialogPayWay.dismiss();
                        // Kept in a field so pay can send it and tell a WeChat answer apart.
                        code = type;
                        pay();
                    }

                    @Override
                    public void onButtonClickNo(View view) {
                        dialogPayWay.dismiss();
                    }
                });
            }
        });
    }

    private void pay() {
        JSONObject obj = new JSONObject();
        // Only the pay way code goes in the body.
        obj.put("code", code);
        getLoadData(URLConstant.URL_STATION_RENEW_PAY, obj, new BaseLoadNewListener() {
            @Override
            public void loadSuccess(Object resData) {
                // For WeChat the data part is read as a ReleaseInforMationPayBean and handed to
                // WeChat, and the screen stays open.
                if ("1".equals(code)) {
                    Gson gson = new Gson();
                    WxPayUtils.pay(mContext, gson.fromJson(gson.toJson(((BaseResData) resData).getData()), ReleaseInforMationPayBean.class));
                    return;
                }
                // Paid on the server: the profile screens reload the user's station.
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.MINE");
                final MyDialogOne myDialog = new MyDialogOne(mContext, "", ((BaseResData) resData).getMsg());
                myDialog.show();
                myDialog.setBtnText("返回");
                myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
                    @Override
                    public void clickNo() {
                        // Closing the message ends the renewal screen.
                        myDialog.dismiss();
                        finish();
                    }
                });
            }
        });
    }
}
