/*
 * Connects an order list screen to its model. It fetches a page of orders and sends three order
 * actions (sure, cancel, apply back). Each request method builds a fastjson JSONObject, turns it
 * into a string with JsonMananger.beanToJson, and passes it to the model with this object as the
 * listener. Each request has its own typed callback, which closes the DialogHelper dialog and
 * calls the matching IOrderListView method. The start and failure callbacks forward to the view
 * without touching the dialog.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.OrderListLoadListener;
import com.valnora.laifucun.model.IOrderListModel;
import com.valnora.laifucun.model.OrderListModelImpl;
import com.valnora.laifucun.view.IOrderListView;

import java.util.List;

public class OrderListVM implements OrderListLoadListener {
    private static final String TAG = "OrderListVM";
    private Context mContext;
    private IOrderListView mView;
    private IOrderListModel mMl;
    /**
     * Passed to the view by loadStart. Every request method sets it to 0 and nothing else writes
     * it, so the view always gets 0.
     */
    private int loadType;

    public OrderListVM(Context context, IOrderListView view) {
        this.mContext = context;
        this.mMl = new OrderListModelImpl();
        this.mView = view;
    }

    /**
     * Sends the values under the camel-case keys userId, state and page, unlike the snake-case
     * keys of the action methods. For example, getList("7", "1", "2") stores page as the text "2",
     * not as a number.
     */
    public void getList(String userId, String state, String page) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("userId", userId);
        object.put("state", state);
        object.put("page", page);
        String json = JsonMananger.beanToJson(object);
        this.mMl.getListData(json, this);
    }

    public void getOrderSure(String user_id, String order_id) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("order_id", order_id);
        String json = JsonMananger.beanToJson(object);
        this.mMl.getOrderSureData(json, this);
    }

    /**
     * Sends the user id under "uid", whereas getOrderSure uses "user_id". When adding a request,
     * copy the key names from the matching method rather than from a neighbour.
     */
    public void getOrderCancel(String user_id, String order_id) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("uid", user_id);
        object.put("order_id", order_id);
        String json = JsonMananger.beanToJson(object);
        this.mMl.getOrderCancelData(json, this);
    }

    /**
     * Uses the same body and keys as getOrderCancel but calls a different model method. Its
     * callback is loadOrderApplyBackData.
     */
    public void getOrderApplyBack(String user_id, String order_id) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("uid", user_id);
        object.put("order_id", order_id);
        String json = JsonMananger.beanToJson(object);
        this.mMl.getOrderApplyBackData(json, this);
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
    public void loadListData(List beans, String msg) {
        DialogHelper.getInstance().close();
        mView.loadListData(beans, msg);
    }

    @Override
    public void loadOrderSureData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadOrderSureData(msg);
    }

    @Override
    public void loadOrderCancelData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadOrderCancelData(msg);
    }

    @Override
    public void loadOrderApplyBackData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadOrderApplyBackData(msg);
    }
}
