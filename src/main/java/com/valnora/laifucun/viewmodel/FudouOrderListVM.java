/*
 * Connects an order list screen to its model. Each request method puts its string arguments into a
 * fastjson JSONObject, turns it into a parameter string with JsonMananger.beanToJson, and passes
 * that string to the model with this object as the listener. The overridden listener callbacks
 * close the shared DialogHelper dialog when data arrives and forward each result or error to the
 * view. The only state shared between requests and callbacks is loadType.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.FudouOrderListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.FudouOrderListLoadListener;
import com.valnora.laifucun.model.FudouOrderListModelImpl;
import com.valnora.laifucun.model.IFudouOrderListModel;
import com.valnora.laifucun.view.IFudouOrderListView;

public class FudouOrderListVM implements FudouOrderListLoadListener {


    private static final String TAG = FudouOrderListVM.class.getSimpleName();

    private Context mContext;
    private IFudouOrderListModel mMl;
    private IFudouOrderListView mView;

    public FudouOrderListVM(Context mContext, IFudouOrderListView mView) {
        this.mContext = mContext;

        this.mMl = new FudouOrderListModelImpl();
        this.mView = mView;
    }


    /**
     * All three values are sent as strings under the keys uid, audit and p. None of them is
     * checked for null or empty here.
     */
    public void getList(String uid, String audit, String p) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("uid", uid);
        object.put("audit", audit);
        object.put("p", p);

        String params = JsonMananger.beanToJson(object);

        mMl.getListData(params, this);
    }
    /**
     * The user goes under the key user_id here, unlike the uid key used by getList.
     */
    public void getOrderSure(String user_id,String order_id) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("order_id", order_id);


        String params = JsonMananger.beanToJson(object);

        mMl.getOrderSureData(params, this);
    }

    /**
     * Does nothing here, so any success reported through this generic callback never reaches the
     * view; only the typed callbacks below update it.
     */
    @Override
    public void loadSuccess(Object data, String message) {
    }

    @Override
    public void loadFailure(String data) {
        // Unlike the data callbacks, this does not close the DialogHelper dialog.
        mView.loadFailure(data);
    }

    @Override
    public void loadFailureDialog(String data) {
        mView.loadFailureDialog(data);
    }


    /**
     * Every request method sets this to 0 and loadStart reads it. No other value is assigned
     * anywhere in this class.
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
    public void loadListData(FudouOrderListBean data, String message) {
        // The dialog is closed before the view gets the data, so the view never sees it still open
        // while handling the result.
        DialogHelper.getInstance().close();
        mView.loadListData(data,message);
    }

    @Override
    public void loadOrderSureData(String message) {
        DialogHelper.getInstance().close();
        mView.loadOrderSureData(message);
    }
}
