/*
 * Sends two requests for a user: one with a type for info, and one with a cate_id for messages.
 * Each is a JSON string built from a fastjson object and handed to a model created in the
 * constructor, with this object as the listener. Results come back through loadInfoData and
 * loadMsgData, which close the DialogHelper singleton and then forward the bean and message to the
 * view. Failures and start notices are forwarded unchanged, and both requests set loadType to 0,
 * which is the value loadStart passes on.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.ApplicantEntityMyCunInfoBean;
import com.valnora.laifucun.bean.ApplicantEntityMyCunMsgBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.ApplicantEntityMyCunLoadListener;
import com.valnora.laifucun.model.ApplicantEntityMyCunModelImpl;
import com.valnora.laifucun.model.IApplicantEntityMyCunModel;
import com.valnora.laifucun.view.IApplicantEntityMyCunView;

public class ApplicantEntityMyCunVM implements ApplicantEntityMyCunLoadListener{
    private static final String TAG= ApplicantEntityMyCunVM.class.getSimpleName();

    private Context mContext;
    private IApplicantEntityMyCunModel mMl;
    private IApplicantEntityMyCunView mView;
    private int loadType;

    public ApplicantEntityMyCunVM(Context mContext, IApplicantEntityMyCunView mView) {
        this.mContext = mContext;
        mMl=new ApplicantEntityMyCunModelImpl();
        this.mView = mView;
    }

    public void getInfo(String user_id,String type) throws HttpException {
        // loadType is reset before each call so a later loadStart reports the kind of the latest
        // request; here every kind is 0.
        loadType=0;
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("type", type);
        // Serialized by JsonMananger.beanToJson; the model receives only this string, not the
        // object.
        String json=JsonMananger.beanToJson(jsonObject);
        mMl.getInfoData(json,this);
    }

    public void getMsg(String user_id,String cate_id) throws HttpException {
        loadType=0;
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("cate_id", cate_id);
        String json=JsonMananger.beanToJson(jsonObject);
        mMl.getMsgData(json,this);
    }

    @Override
    public void loadSuccess(Object data, String type) {

    }

    @Override
    public void loadFailure(String msg) {
        // Failure paths pass the message through without calling DialogHelper close, unlike the
        // two data callbacks.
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
    public void loadInfoData(ApplicantEntityMyCunInfoBean bean,String msg) {
        DialogHelper.getInstance().close();
        mView.loadInfoData(bean,msg);
    }

    @Override
    public void loadMsgData(ApplicantEntityMyCunMsgBean bean,String msg) {
        DialogHelper.getInstance().close();
        mView.loadMsgData(bean,msg);
    }
}
