/*
 * Runs the order and payment steps for a fudou goods purchase, with one request method per step.
 * The steps are: fetch the default address, create the order, list pay ways, check whether a pay
 * password exists, verify it, pay by a chosen pay type, and pay with fudou. Each method sets
 * loadType to 0, fills a fastjson object, serializes it with JsonMananger and calls the matching
 * FudouGoodsNewOrderModelImpl method, with this object as the listener. Every typed callback
 * closes the shared DialogHelper dialog and forwards to the view method for the same step, while
 * loadSuccess and loadComplete do nothing. No state besides loadType is kept between steps, so ids
 * such as address_id and log_id come in as parameters.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.AddressDefaultBean;
import com.valnora.laifucun.bean.FudouGoodsNewOrderAddData;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.FudouGoodsNewOrderLoadListener;
import com.valnora.laifucun.model.FudouGoodsNewOrderModelImpl;
import com.valnora.laifucun.model.IFudouGoodsNewOrderModel;
import com.valnora.laifucun.view.IFudouGoodsNewOrderView;

public class FudouGoodsNewOrderVM implements FudouGoodsNewOrderLoadListener {
    private final static String TAG = FudouGoodsNewOrderVM.class
            .getSimpleName();
    private IFudouGoodsNewOrderModel mMl;
    private Context mContext;
    private IFudouGoodsNewOrderView mView;
    private int loadType;

    public FudouGoodsNewOrderVM(Context context, IFudouGoodsNewOrderView view) {
        this.mContext = context;
        this.mMl = new FudouGoodsNewOrderModelImpl();
        this.mView = view;
    }

    public void getAddressDefaultData(String uid) throws HttpException {
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        // The address request uses the key uid, while the order and pay-way requests use user_id
        // and the pay requests use userId.
        json.put("uid", uid);

        String data = JsonMananger.beanToJson(json);

        mMl.loadAddressDefaultData(data, this);
    }

    public void getInfoAddData(String user_id, String address_id, String goods_id)
            throws HttpException {
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("user_id", user_id);
        json.put("address_id", address_id);
        json.put("goods_id", goods_id);

        String data = JsonMananger.beanToJson(json);

        // The created order comes back as FudouGoodsNewOrderAddData through loadAddOrderData.
        mMl.loadAddOrderData(data, this);
    }

    /**
     * All four values go out as strings. For example, getInfoPayData("5", "1", "9", "2") yields
     * userId "5", payType "1", logId "9" and type "2". The result arrives as
     * ReleaseInforMationPayBean through loadPayOrderData.
     */
    public void getInfoPayData(String user_id, String payType, String logId,
                               String type) throws HttpException {
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("userId", user_id);
        json.put("payType", payType);
        json.put("logId", logId);
        json.put("type", type);

        String data = JsonMananger.beanToJson(json);

        mMl.loadPayOrderData(data, this);
    }

    public void getPayWayData(String user_id) throws HttpException {
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("user_id", user_id);

        String data = JsonMananger.beanToJson(json);

        mMl.loadPayWayData(data, this);
    }

    /**
     * Sends only user_id. The answer comes back as the boolean isHas through loadPayPsw, which
     * passes it to the view's loadPayPswComplete.
     */
    public void getPayPsw(String userId) throws HttpException {//检测支付密码是否存在
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("user_id", userId);

        String data = JsonMananger.beanToJson(json);

        mMl.getPayPswData(data, this);
    }

    /**
     * The pay password is put into the request body as given. The result is the boolean isPass,
     * passed on through loadCheckPayPsw.
     */
    public void getCheckPayPsw(String userId, String pay_password) throws HttpException {//检测支付密码
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("user_id", userId);
        json.put("pay_password", pay_password);

        String data = JsonMananger.beanToJson(json);

        mMl.getCheckPayPswData(data, this);
    }

    /**
     * The result carries only a message, delivered through loadPayOrderFudouData.
     */
    public void getPayOrderFudouData(String user_id, String log_id)
            throws HttpException {
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("userId", user_id);
        // This request names the order id log_id, whereas getInfoPayData uses logId.
        json.put("log_id", log_id);

        String data = JsonMananger.beanToJson(json);

        mMl.loadPayOrderFudouData(data, this);
    }

    @Override
    public void loadSuccess(Object data, String message) {

    }

    @Override
    public void loadFailure(String message) {
        mView.loadFailure(message);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFailureDialog(String message) {
        mView.loadFailureDialog(message);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadAddressDefaultData(AddressDefaultBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadAddressDefaultData(data, message);
    }

    @Override
    public void loadAddOrderData(FudouGoodsNewOrderAddData data, String message) {
        DialogHelper.getInstance().close();
        mView.loadAddOrderData(data, message);
    }

    @Override
    public void loadPayOrderData(ReleaseInforMationPayBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadPayOrderData(data, message);
    }

    @Override
    public void loadPayWayData(PayWayBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadPayWayData(data, message);
    }

    /**
     * The view method here is named loadPayPswComplete, and isHas is passed to it unchanged.
     */
    @Override
    public void loadPayPsw(boolean isHas, String message) {
        DialogHelper.getInstance().close();
        mView.loadPayPswComplete(isHas, message);
    }

    @Override
    public void loadCheckPayPsw(boolean isPass, String message) {
        DialogHelper.getInstance().close();
        mView.loadCheckPayPswComplete(isPass, message);
    }

    @Override
    public void loadPayOrderFudouData(String message) {
        DialogHelper.getInstance().close();
        mView.loadPayOrderFudouData(message);
    }

}
