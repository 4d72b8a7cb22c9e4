/*
 * Sends two requests through an LQPswModelImpl with itself as the listener: one carries a code,
 * account and two password fields, the other asks for a code for a mobile number. Results go back
 * to a plain IBaseView.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.ILQPswModel;
import com.valnora.laifucun.model.LQPswModelImpl;

public class LQPswVM implements BaseLoadListener {
    @SuppressWarnings("unused")
    private static final String TAG = "LQPswVM";
    private int loadType;
    private ILQPswModel mModel;
    private Context mContext;
    private IBaseView mView;

    public LQPswVM(Context context, IBaseView view) {
        this.mContext = context;
        this.mModel = new LQPswModelImpl();
        mView = view;
    }

    /**
     * Puts user_id, code, account, pwd and pwd1 into one body, forwarding each as given, and sends
     * it to loadLQPswData.
     */
    public void getLQPswData(String user_id, String code, String account, String pwd, String pwd1) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("code", code);
        params.put("account", account);
        params.put("pwd", pwd);
        params.put("pwd1", pwd1);

        String data = JsonMananger.beanToJson(params);
        mModel.loadLQPswData(data, this);
    }

    /**
     * The miphon argument is sent under the key mobile.
     */
    public void getDataCode(String miphon) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("mobile", miphon);

        String data = JsonMananger.beanToJson(params);
        mModel.getLQPswCodeData(data, this);
    }

    /**
     * Discards the data object and passes only the message to the view's loadComplete; this class
     * never touches DialogHelper.
     */
    @Override
    public void loadSuccess(Object data, String message) {
        mView.loadComplete(message);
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
