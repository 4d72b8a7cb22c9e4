/*
 * Drives the wholesale order list screen. getList requests a page of orders filtered by status,
 * and getOrderSure sends a confirmation for one order. Both build a fastjson body, serialize it
 * with JsonMananger and pass it to the model with this object as listener. The model's typed
 * callbacks close the DialogHelper dialog and forward the data or message to the view, while
 * failures and loadStart go straight through.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.WholesaleOrderListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.WholesaleOrderListLoadListener;
import com.valnora.laifucun.model.IWholesaleOrderListModel;
import com.valnora.laifucun.model.WholesaleOrderListModelImpl;
import com.valnora.laifucun.view.IWholesaleOrderListView;

/**
 * desc : 总的订单列表
 */
public class WholesaleOrderListVM implements WholesaleOrderListLoadListener {
    private static final String TAG = "OrderListVM";
    private Context mContext;
    /**
     * Always set to 0 before a request and passed to the view by loadStart.
     */
    private int loadType;
    private IWholesaleOrderListModel mMl;
    private IWholesaleOrderListView mView;

    public WholesaleOrderListVM(Context context, IWholesaleOrderListView iView) {
        mContext = context;
        mMl = new WholesaleOrderListModelImpl();
        mView = iView;
    }

    public void getList(String uid,String status,  String p) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        // This request identifies the user under uid, while getOrderSure uses user_id.
        jsonObject.put("uid", uid);
        jsonObject.put("status", status);
        jsonObject.put("p", p);
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.getListData(json, this);
    }

    //确认订单
    public void getOrderSure(String user_id,String order_no) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        // The order_no argument is sent under the key order_id.
        jsonObject.put("order_id", order_no);
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.getOrderSureData(json, this);
    }

    @Override
    public void loadSuccess(Object result, String msg) {

    }

    @Override
    public void loadFailure(String msg) {
        // The dialog is left open here; only loadListData and loadOrderSureData close it.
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
    public void loadListData(WholesaleOrderListBean info, String msg) {
        DialogHelper.getInstance().close();
        mView.loadListData(info, msg);
    }

    @Override
    public void loadOrderSureData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadOrderSureData(msg);
    }
}
