/*
 * Drives the password-reset flow. One call requests a verification code for a mobile number, and
 * another submits that code with the phone and the new password entered twice. Both build a
 * fastjson object, serialize it with JsonMananger and hand it to ForgetPasswordModelImpl, passing
 * this object as the listener. Success reaches the view only as a message through loadComplete, so
 * that callback does not tell the view which of the two requests finished.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.ForgetPasswordModelImpl;
import com.valnora.laifucun.model.IForgetPasswordModel;

public class ForgetPasswordVM implements BaseLoadListener {

    private static final String TAG = ForgetPasswordVM.class.getSimpleName();
    private IForgetPasswordModel mForgetPasswordModel;
    private Context mContext;
    private IBaseView mView;
    private int loadType;

    public ForgetPasswordVM(Context context, IBaseView view) {
        this.mContext = context;
        this.mForgetPasswordModel = new ForgetPasswordModelImpl();
        this.mView = view;
    }

    /**
     * password and password2 are sent as given, so any check that they match or are non-empty is
     * left to the caller.
     */
    public void getForgetPasswordData(String scode, String phone, String password, String password2) throws HttpException {
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("scode", scode);
        json.put("phone", phone);
        json.put("password", password);
        json.put("password2", password2);

        String data = JsonMananger.beanToJson(json);

        mForgetPasswordModel.loadForgetPasswordData(data, this);
    }

    public void getDataCode(String userName) throws HttpException {
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        // The userName argument is sent under the key mobile.
        json.put("mobile", userName);

        String data = JsonMananger.beanToJson(json);

        mForgetPasswordModel.getForgetPasswordCodeData(data, this);
    }

    @Override
    public void loadSuccess(Object data, String message) {
        mView.loadComplete(message);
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
        mView.loadStart(loadType);
    }

}
