/*
 * Builds JSON request bodies for three cart operations (list, delete, change quantity), each keyed
 * by userId and optionally cartId and num. It hands them to a CarListModelImpl, passing itself as
 * the listener, and relays the model's callbacks to the ICarListView. Each request method sets
 * loadType to 0 before calling the model, so loadStart forwards 0. The typed result callbacks
 * close the DialogHelper dialog before passing data on; the failure callbacks only forward the
 * message.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.CarListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.CarListLoadListener;
import com.valnora.laifucun.model.CarListModelImpl;
import com.valnora.laifucun.model.ICarListModel;
import com.valnora.laifucun.view.ICarListView;

public class CarListVM implements CarListLoadListener {
    private static final String TAG = CarListVM.class.getSimpleName();
    /**
     * Created once in the constructor. Every request goes through it, with this object as the
     * callback target.
     */
    private ICarListModel mMl;
    private ICarListView mView;
    private Context mContext;
    /**
     * Each request method writes 0 here before calling the model, and loadStart reads it, so the
     * view always receives the value set by the latest request.
     */
    private int loadType;

    public CarListVM(Context context, ICarListView listView) {
        mContext = context;
        mMl = new CarListModelImpl();
        mView = listView;
    }

    /**
     * The body holds only userId. HttpException is not caught here and reaches the caller.
     */
    public void getListData(String userId) throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        dataObject.put("userId", userId);
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.getListData(beanDate, this);
    }

    /**
     * cartId picks the entry to remove. The result comes back through loadDelData rather than
     * loadSuccess.
     */
    public void getDelData(String userId, String cartId) throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        dataObject.put("userId", userId);
        dataObject.put("cartId", cartId);
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.getDelData(beanDate, this);
    }

    /**
     * num is sent as the string the caller passes, next to the userId and cartId that select the
     * entry.
     */
    public void getAddNumData(String userId, String cartId, String num) throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        dataObject.put("userId", userId);
        dataObject.put("cartId", cartId);
        dataObject.put("num", num);
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.getAddNumData(beanDate, this);
    }

    /**
     * Left empty: this class handles results in the typed callbacks below, so anything delivered
     * here is dropped.
     */
    @Override
    public void loadSuccess(Object data, String message) {
    }

    @Override
    public void loadFailure(String message) {
        mView.loadFailure(message);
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
    public void loadComplete() {
    }

    @Override
    public void loadListData(CarListBean data, String message) {
        // The dialog is closed before the view gets the data, so the view's handler runs after the
        // close call.
        DialogHelper.getInstance().close();
        mView.loadListData(data, message);
    }

    @Override
    public void loadDelData(String message) {
        DialogHelper.getInstance().close();
        mView.loadDelData(message);
    }

    @Override
    public void loadAddNumData(String message) {
        DialogHelper.getInstance().close();
        mView.loadAddNumData(message);
    }
}
