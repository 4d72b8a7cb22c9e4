/*
 * Builds JSON request bodies for three server calls (an upload token, the saved settings and a
 * settings submit) and hands each one to a model created in the constructor, passing itself as the
 * listener. The model answers through the callbacks below. Each data callback calls close on the
 * DialogHelper singleton and then passes the bean or message to the view, while the failure and
 * start callbacks go straight to the view. loadType is the only state shared between requests and
 * callbacks; every request method sets it to 0, so loadStart always reports 0 to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.ApplicantEntityMyCunSetInfoBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.ApplicantEntityMyCunSetLoadListener;
import com.valnora.laifucun.model.ApplicantEntityMyCunSetModelImpl;
import com.valnora.laifucun.model.IApplicantEntityMyCunSetModel;
import com.valnora.laifucun.view.IApplicantEntityMyCunSetView;

public class ApplicantEntityMyCunSetVM implements ApplicantEntityMyCunSetLoadListener{
    private static final String TAG=ApplicantEntityMyCunSetVM.class.getSimpleName();

    private Context mContext;
    private IApplicantEntityMyCunSetModel mMl;
    private IApplicantEntityMyCunSetView mView;
    private int loadType;

    public ApplicantEntityMyCunSetVM(Context mContext, IApplicantEntityMyCunSetView mView) {
        this.mContext = mContext;
        // The model is built here rather than passed in, so each instance owns its own model.
        mMl=new ApplicantEntityMyCunSetModelImpl();
        this.mView = mView;
    }

    public void getQiNiuToken() throws HttpException {
        loadType=0;
        JSONObject jsonObject=new JSONObject();
        // The token request carries an empty JSON object, so no fields are sent.
        String json= JsonMananger.beanToJson(jsonObject);
        mMl.getQiNiuTokenData(json,this);
    }

    public void getInfo(String user_id) throws HttpException {
        loadType=0;
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("user_id", user_id);
        String json= JsonMananger.beanToJson(jsonObject);
        mMl.getInfoData(json,this);
    }

    public void getSubmitData(String user_id,String id,
                              String service_name,String phone,String wx_number,String wx_url,
                              String mt,String sn1,String sn2,String sn3,String yyzz_photo) throws HttpException {
        // The eleven strings below are sent unchanged under keys of the same names, and nothing is
        // checked or trimmed here.
        loadType=0;
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("id",id);
        jsonObject.put("service_name",service_name);
        jsonObject.put("phone",phone);
        jsonObject.put("wx_number",wx_number);
        jsonObject.put("wx_url",wx_url);
        jsonObject.put("yyzz_photo",yyzz_photo);
        jsonObject.put("mt",mt);
        jsonObject.put("sn1",sn1);
        jsonObject.put("sn2",sn2);
        jsonObject.put("sn3",sn3);
        String json= JsonMananger.beanToJson(jsonObject);
        mMl.getSubmitData(json,this);
    }

    @Override
    public void loadSuccess(Object data, String type) {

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
        // Reports the loadType set by the last request method, which is 0 for each of them.
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadQiNiuToken(QiNiuBean bean,String msg) {
        // The dialog helper is closed before the view gets the token, so the view's handler runs
        // after that close.
        DialogHelper.getInstance().close();
        mView.loadQiNiuTokenComplete(bean,msg);
    }

    @Override
    public void loadInfoData(ApplicantEntityMyCunSetInfoBean bean,String msg) {
        DialogHelper.getInstance().close();
        mView.loadInfoData(bean,msg);
    }

    @Override
    public void loadSubmitData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadSubmitData(msg);
    }
}
