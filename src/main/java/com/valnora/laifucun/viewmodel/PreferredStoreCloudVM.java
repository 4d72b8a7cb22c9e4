/*
 * Fetches a paged store list. getInfo sends user_id and p as a JSON string to a
 * PreferredStoreCloudModelImpl, with this object as the listener. The typed loadListData callback
 * closes the DialogHelper dialog and passes the PreferredStoreBean to the IPreferredStroeView.
 * Start and failure messages are forwarded to the view, and the generic loadSuccess does nothing.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.PreferredStoreBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.PreferredStoreLoadListener;
import com.valnora.laifucun.model.IPreferredStoreCloudModel;
import com.valnora.laifucun.model.PreferredStoreCloudModelImpl;
import com.valnora.laifucun.view.IPreferredStroeView;

public class PreferredStoreCloudVM implements PreferredStoreLoadListener {
    private static final String TAG = "PreferredStoreCloudVM";
    private Context mContext;
    private IPreferredStroeView mView;
    private IPreferredStoreCloudModel mMl;
    /**
     * Always 0 when the view receives it, because getInfo is its only writer.
     */
    private int loadType;

    public PreferredStoreCloudVM(Context context, IPreferredStroeView view) {
        this.mContext = context;
        this.mMl = new PreferredStoreCloudModelImpl();
        this.mView = view;
    }


    /**
     * Calls the model's getListData. p is forwarded as the string given, and the matching result
     * arrives through loadListData.
     */
    public void getInfo(String user_id, String p) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("p", p);
        String json = JsonMananger.beanToJson(object);
        this.mMl.getListData(json, this);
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
    public void loadListData(PreferredStoreBean data, String msg) {
        DialogHelper.getInstance().close();
        mView.loadListData(data, msg);
    }

}
