/*
 * Drives a pay flow with four model requests: listing entries by type, loading pay options, adding
 * an order for an id and price, and paying by logId. Each method wraps its arguments in a fastjson
 * object, serializes it with JsonMananger and calls the model with this object as listener. The
 * four typed callbacks close the DialogHelper dialog and forward data and message to the view. The
 * class keeps nothing between calls, so every value getInfoPayData needs must come from the
 * caller.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.bean.YellowCarPayListBean;
import com.valnora.laifucun.bean.YellowCarPayOrderAddData;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.YellowCarPayListLoadListener;
import com.valnora.laifucun.model.IYellowCarPayListModel;
import com.valnora.laifucun.model.YellowCarPayListModelImpl;
import com.valnora.laifucun.view.IYellowCarPayListView;

/**
 * desc : 专享充值
 */
public class YellowCarPayListVM implements YellowCarPayListLoadListener {
    private static final String TAG = "YellowCarPayListVM";
    private Context mContext;
    /**
     * Set to 0 by every request and forwarded by loadStart.
     */
    private int loadType;
    private IYellowCarPayListModel mMl;
    private IYellowCarPayListView mView;

    public YellowCarPayListVM(Context context, IYellowCarPayListView iView) {
        mContext = context;
        mMl = new YellowCarPayListModelImpl();
        mView = iView;
    }

    public void getInfoAddData(String user_id,String id,String price) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("id", id);
        // price is sent as a string, exactly as passed in.
        jsonObject.put("price", price);
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.loadAddOrderData(json, this);
    }

    public void getInfoPayData(String user_id,String payType,String logId,String type) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        // This body uses camelCase keys (userId, payType, logId), while the other three requests
        // use user_id.
        jsonObject.put("userId", user_id);
        jsonObject.put("payType", payType);
        jsonObject.put("logId", logId);
        jsonObject.put("type", type);
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.loadPayOrderData(json, this);
    }

    public void getPayWayData(String user_id) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        // The pay option request carries only user_id.
        jsonObject.put("user_id", user_id);
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.loadPayWayData(json, this);
    }

    public void getList(String user_id,  String type) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("type", type);
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.getListData(json, this);
    }

    @Override
    public void loadSuccess(Object result, String msg) {

    }

    @Override
    public void loadFailure(String msg) {
        // The dialog is not closed here; only the four typed callbacks close it.
        mView.loadFailure(msg);
    }

    @Override
    public void loadFailureDialog(String msg) {
        mView.loadFailureDialog(msg);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadListData(YellowCarPayListBean info, String msg) {
        DialogHelper.getInstance().close();
        mView.loadListData(info, msg);
    }

    @Override
    public void loadPayWayData(PayWayBean data, String msg) {
        DialogHelper.getInstance().close();
        mView.loadPayWayData(data,msg);
    }

    @Override
    public void loadAddOrderData(YellowCarPayOrderAddData data, String msg) {
        DialogHelper.getInstance().close();
        // The add-order result reaches the view as a YellowCarPayOrderAddData together with its
        // message.
        mView.loadAddOrderData(data,msg);
    }

    @Override
    public void loadPayOrderData(ReleaseInforMationPayBean data, String msg) {
        DialogHelper.getInstance().close();
        // The pay result arrives as a ReleaseInforMationPayBean and goes to the view with its
        // message.
        mView.loadPayOrderData(data,msg);
    }
}
