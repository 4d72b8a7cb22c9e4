/*
 * Loads a user's fudou area summary and a shop list for it, passing each on to the area view.
 * getInfoData sends user_id, and getListData sends user_id, page p and order. Both serialize a
 * fastjson object with JsonMananger and pass this object to FudouAreaModelImpl as the listener.
 * The typed callbacks loadInfoData and loadListData close the shared DialogHelper dialog before
 * forwarding. The two requests share one listener and one loadType, so loadStart cannot tell them
 * apart.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.FudouAreaInfoBean;
import com.valnora.laifucun.bean.FudouShopListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.FudouAreaLoadListener;
import com.valnora.laifucun.model.FudouAreaModelImpl;
import com.valnora.laifucun.model.IFudouAreaModel;
import com.valnora.laifucun.view.IFudouAreaView;

public class FudouAreaVM implements FudouAreaLoadListener {
    private final static String TAG = FudouAreaVM.class.getSimpleName();
    private IFudouAreaModel mMl;
    private Context mContext;
    private IFudouAreaView mView;
    private int loadType;

    public FudouAreaVM(Context context, IFudouAreaView view) {
        this.mContext = context;
        this.mMl = new FudouAreaModelImpl();
        this.mView = view;
    }

    public void getInfoData(String user_id) throws HttpException {
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("user_id", user_id);

        String data = JsonMananger.beanToJson(json);

        mMl.getInfoData(data, this);
    }

    /**
     * p and order go out unchanged as strings; for example, getListData("7", "2", o) yields
     * user_id "7", p "2" and order o.
     */
    public void getListData(String user_id, String p, String order)
            throws HttpException {
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("user_id", user_id);
        json.put("p", p);
        json.put("order", order);

        String data = JsonMananger.beanToJson(json);

        mMl.getListData(data, this);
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
        // Reports 0 for both requests, since each sets loadType to 0 first.
        mView.loadStart(loadType);
    }

    @Override
    public void loadListData(FudouShopListBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData(data, message);
    }

    @Override
    public void loadInfoData(FudouAreaInfoBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadInfoData(data, message);
    }

}
