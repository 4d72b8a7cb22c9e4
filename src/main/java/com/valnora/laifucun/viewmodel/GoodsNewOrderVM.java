/*
 * Handles the new-order flow: order preview, order creation in plain, wholesale and group-buying
 * variants, payment, freight and payment-method lists. Each request method packs its string
 * arguments into a fastjson JSONObject, serializes it with JsonMananger.beanToJson, and calls the
 * matching model method with this object as the listener. The typed callbacks close the shared
 * DialogHelper dialog and forward data and message to the view. Failures are forwarded without
 * closing it. Key names differ between requests, so each method's keys must be kept as written.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.GoodsNewOrderAddData;
import com.valnora.laifucun.bean.GoodsNewOrderAddWholesaleData;
import com.valnora.laifucun.bean.GoodsNewOrderData;
import com.valnora.laifucun.bean.GoodsNewOrderYunData;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.GoodsNewOrderLoadListener;
import com.valnora.laifucun.model.GoodsNewOrderModelImpl;
import com.valnora.laifucun.model.IGoodsNewOrderModel;
import com.valnora.laifucun.view.IGoodsNewOrderView;

public class GoodsNewOrderVM implements GoodsNewOrderLoadListener {
    private static final String TAG = GoodsNewOrderVM.class.getSimpleName();



    private Context mContext;
    private IGoodsNewOrderModel mMl;
    private IGoodsNewOrderView mView;

    public GoodsNewOrderVM(Context mContext, IGoodsNewOrderView mView) {
        this.mContext = mContext;

        this.mMl = new GoodsNewOrderModelImpl();
        this.mView = mView;
    }

    /**
     * address_id is sent under the key address_id here. The add-order request uses addrId and the
     * freight requests use addr_id for what is passed as the address.
     */
    public void getInfoData(String userId, String data, String address_id) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("userId", userId);
        object.put("data", data);
        object.put("address_id", address_id);

        String params = JsonMananger.beanToJson(object);

        mMl.loadInfoData(params, this);
    }

    //添加订单
    public void getInfoAddData(String userId, String data, String address_id, String download_id, String shopType) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("userId", userId);
        object.put("data", data);
        object.put("addrId", address_id);
        object.put("download_id", download_id);
        object.put("type", shopType);

        String params = JsonMananger.beanToJson(object);

        mMl.loadAddOrderData(params, this);
    }

    //添加分销订单
    public void getInfoAddWholesaleData(String user_id,String buy_goods,String type) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("buy_goods", buy_goods);
        object.put("type", type);

        String params = JsonMananger.beanToJson(object);

        mMl.loadAddOrderWholesaleData(params, this);
    }

    //添加拼团订单
    public void getInfoAddGroupBuyingData(String user_id, String data_id, String tstatus,
                                          String addrId,String money,String num,String tid,String spec,String yun,String remark) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("goods_id", data_id);
        object.put("tstatus", tstatus);
        object.put("address_id", addrId);
        object.put("money", money);
        object.put("num", num);
        object.put("tuan_id", tid);
        object.put("spec", spec);
        object.put("yun", yun);
        object.put("remark", remark);

        String params = JsonMananger.beanToJson(object);

        mMl.loadAddOrderGroupBuyingData(params, this);
    }

    //添加分销订单
    public void getInfoAddWholesaleData(String user_id,String buy_goods,String fx_user_id,String type) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("buy_goods", buy_goods);
        object.put("fx_user_id", fx_user_id);
        object.put("type", type);

        String params = JsonMananger.beanToJson(object);

        mMl.loadAddOrderWholesaleData(params, this);
    }

    //支付页面
    public void getInfoPayData(String user_id,String payType,String logId,String type) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("userId", user_id);
        object.put("payType", payType);
        object.put("logId", logId);
        object.put("type", type);

        String params = JsonMananger.beanToJson(object);

        mMl.loadPayOrderData(params, this);
    }

    //运费
    public void getYunData(String user_id,String addr_id,String arr) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("userId", user_id);
        object.put("addr_id", addr_id);
        object.put("arr", arr);


        String params = JsonMananger.beanToJson(object);

        mMl.loadYunOrderData(params, this);
    }


    //拼团运费
    public void getYunGroupBuyingData(String user_id,String addr_id,String arr,String tstatus) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("userId", user_id);
        object.put("addr_id", addr_id);
        object.put("arr", arr);
        object.put("tstatus", tstatus);


        String params = JsonMananger.beanToJson(object);

        mMl.loadYunGroupBuyingOrderData(params, this);
    }


    //支付列表
    public void getPayWayData(String user_id) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("user_id", user_id);

        String params = JsonMananger.beanToJson(object);

        mMl.loadPayWayData(params, this);
    }

    /**
     * Ignored; this class delivers results only through the typed callbacks below.
     */
    @Override
    public void loadSuccess(Object data, String message) {
    }

    @Override
    public void loadFailure(String data) {
        // The view is told of the failure, but the DialogHelper dialog is not closed here.
        mView.loadFailure(data);
    }

    @Override
    public void loadFailureDialog(String data) {
        mView.loadFailureDialog(data);
    }


    /**
     * Every request method resets this to 0, and loadStart passes it to the view.
     */
    private int loadType;

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }


    @Override
    public void loadInfoData(GoodsNewOrderData data, String message) {
        DialogHelper.getInstance().close();
        mView.loadInfoData(data, message);
    }

    @Override
    public void loadAddOrderData(GoodsNewOrderAddData data, String message) {
        DialogHelper.getInstance().close();
        mView.loadAddOrderData(data,message);
    }

    @Override
    public void loadAddOrderWholesaleData(GoodsNewOrderAddWholesaleData data, String message) {
        DialogHelper.getInstance().close();
        // This forwards to the view method spelled loadAddOrderWhiolesaleData, and that spelling
        // must be kept for it to compile.
        mView.loadAddOrderWhiolesaleData(data,message);
    }

    @Override
    public void loadPayOrderData(ReleaseInforMationPayBean data, String message) {
        DialogHelper.getInstance().close();
        // The payment result arrives as a ReleaseInforMationPayBean and is passed on as is.
        mView.loadPayOrderData(data, message);
    }

    @Override
    public void loadYunOrderData(GoodsNewOrderYunData data, String message) {
        DialogHelper.getInstance().close();
        // This is the typed freight callback in this class, and it takes GoodsNewOrderYunData.
        mView.loadYunOrderData(data, message);
    }

    @Override
    public void loadPayWayData(PayWayBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadPayWayData(data, message);
    }
}
