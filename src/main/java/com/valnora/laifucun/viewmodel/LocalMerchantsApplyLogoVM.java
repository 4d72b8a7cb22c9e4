/*
 * Asks a LocalMerchantsApplyLogoModelImpl for QiNiu token data, registering itself as the
 * listener. On success it closes the shared dialog and hands the QiNiuBean to an
 * ILocalMerchantsApplyLogoView.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.ILocalMerchantsApplyLogoModel;
import com.valnora.laifucun.model.LocalMerchantsApplyLogoModelImpl;
import com.valnora.laifucun.view.ILocalMerchantsApplyLogoView;

public class LocalMerchantsApplyLogoVM implements BaseLoadListener {
    @SuppressWarnings("unused")
    private static final String TAG = "ReleaseInforMationVM";
    private int loadType;
    private ILocalMerchantsApplyLogoModel mModel;
    private Context mContext;
    private ILocalMerchantsApplyLogoView mView;

    public LocalMerchantsApplyLogoVM(Context context, ILocalMerchantsApplyLogoView view) {
        this.mContext = context;
        this.mModel = new LocalMerchantsApplyLogoModelImpl();
        mView = view;
    }

    /**
     * The request body is built from a JSONObject with no fields, so the call needs no arguments.
     */
    public void getQiNiuToken() throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        String data = JsonMananger.beanToJson(params);
        mModel.getQiNiuTokenData(data, this);
    }

    /**
     * The model must deliver a QiNiuBean here, because any other type makes this cast throw
     * ClassCastException.
     */
    @Override
    public void loadSuccess(Object data, String message) {
        DialogHelper.getInstance().close();
        mView.loadQiNiuTokenComplete((QiNiuBean)data,message);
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
}
