/*
 * Loads the release categories for one user. getReleaseClassify sends the user id as JSON to
 * ReleaseModelImpl, with this object as a BaseLoadListener<ReleaseBean>, and loadSuccess passes
 * the bean to the view's loadeleaseComplete. Unlike the other view models here, it uses the
 * generic success callback for its data and never calls DialogHelper.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ReleaseBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IReleaseModel;
import com.valnora.laifucun.model.ReleaseModelImpl;
import com.valnora.laifucun.view.IReleaseView;

public class ReleaseVM implements BaseLoadListener<ReleaseBean> {
    private static final String TAG = "ReleaseVM";
    private Context        mContext;
    private IReleaseModel  mModel;
    private IReleaseView   mView;
    private int loadType;
    public ReleaseVM(Context mContext, IReleaseView mView) {
        this.mContext = mContext;
        mModel = new ReleaseModelImpl();
        this.mView = mView;
    }

    public void getReleaseClassify(String user_id) throws HttpException {
        // Always 0, and it reaches the view through loadStart.
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
        String result = JsonMananger.beanToJson(obj);
        mModel.loadReleaseData(result,this);
    }

    @Override
    public void loadSuccess(ReleaseBean mBean, String message) {
        // The bean and message go to the view unchanged, and no dialog is closed here.
        mView.loadeleaseComplete(mBean,message);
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
}
