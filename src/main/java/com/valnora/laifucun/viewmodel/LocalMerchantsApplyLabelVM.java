/*
 * Requests a label list for one user_id through a LocalMerchantsApplyLabelModelImpl with itself as
 * the listener. On success it closes the shared dialog and forwards the result to an
 * ILocalMerchantsApplyLabelView.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.LocalMerchantsApplyLabelListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.ILocalMerchantsApplyLabelModel;
import com.valnora.laifucun.model.LocalMerchantsApplyLabelModelImpl;
import com.valnora.laifucun.view.ILocalMerchantsApplyLabelView;

public class LocalMerchantsApplyLabelVM implements BaseLoadListener {
    @SuppressWarnings("unused")
    private static final String TAG = "LocalMerchantsApplyLabelVM";
    private int loadType;
    private ILocalMerchantsApplyLabelModel mModel;
    private Context mContext;
    private ILocalMerchantsApplyLabelView mView;

    public LocalMerchantsApplyLabelVM(Context context, ILocalMerchantsApplyLabelView view) {
        this.mContext = context;
        this.mModel = new LocalMerchantsApplyLabelModelImpl();
        mView = view;
    }

    /**
     * The body holds only user_id.
     */
    public void getLabelList(String user_id) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        String data = JsonMananger.beanToJson(params);
        mModel.getLabelData(data, this);
    }

    /**
     * The model must pass a LocalMerchantsApplyLabelListBean here, because any other type makes
     * this cast throw ClassCastException. The dialog is closed before the view receives the
     * result.
     */
    @Override
    public void loadSuccess(Object data, String message) {
        DialogHelper.getInstance().close();
        mView.loadLabelComplete((LocalMerchantsApplyLabelListBean)data,message);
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
