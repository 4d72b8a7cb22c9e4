/*
 * Connects an order details screen to its model. Each request method puts the user and order ids
 * into a fastjson JSONObject, turns it into a string with JsonMananger.beanToJson, and passes that
 * string to the model with this object as the listener. The model reports back through the
 * listener methods here. The typed data callbacks close the DialogHelper dialog and hand the
 * result to the IOrderDetailsView, while the start and failure callbacks go straight to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.OrderDetailsBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.OrderDetailsLoadListener;
import com.valnora.laifucun.model.IOrderDetailsModel;
import com.valnora.laifucun.model.OrderDetailsModelImpl;
import com.valnora.laifucun.view.IOrderDetailsView;

public class OrderDetailsVM implements OrderDetailsLoadListener {
    private static final String TAG = "OrderDetailsVM";
    private Context mContext;
    private IOrderDetailsView mView;
    private IOrderDetailsModel mMl;
    /**
     * Sent to the view by loadStart. Every request sets it to 0 and nothing else assigns it, so
     * the view always receives 0.
     */
    private int loadType;

    public OrderDetailsVM(Context context, IOrderDetailsView view) {
        this.mContext = context;
        this.mMl = new OrderDetailsModelImpl();
        this.mView = view;
    }

    public void getInfoData(String user_id, String order_id) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("order_id", order_id);
        String json = JsonMananger.beanToJson(object);
        this.mMl.getInfoData(json, this);
    }

    /**
     * Builds the same two-key body as getInfoData. Only the model method differs, and the matching
     * callback is loadWuliuData rather than loadInfoData.
     */
    public void getInfoWuliuData(String user_id, String order_id) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("order_id", order_id);
        String json = JsonMananger.beanToJson(object);
        this.mMl.getWuliuData(json, this);
    }
    @Override
    public void loadSuccess(Object data, String msg) {

    }

    @Override
    public void loadFailure(String msg) {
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
    public void loadInfoData(OrderDetailsBean bean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadInfoData(bean, msg);
    }

    @Override
    public void loadWuliuData(String bean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadInfoWuliuData(bean, msg);
    }
}
