/*
 * Loads two kinds of sign-in data for one user through a SignModelImpl: getInfoData asks for
 * sign-in info and getSignEdData for already-signed data. Each sends only the user id as a JSON
 * string, with this object as listener. The model's answers arrive in loadInfoData and
 * loadSignedData, which close the DialogHelper singleton's dialog and pass the SignBean or
 * SignedBean to the ISignView.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.SignBean;
import com.valnora.laifucun.bean.SignedBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.SignLoadListener;
import com.valnora.laifucun.model.ISignModel;
import com.valnora.laifucun.model.SignModelImpl;
import com.valnora.laifucun.view.ISignView;

public class SignVM implements SignLoadListener {

    private static final String TAG = "SignVM";
    private ISignModel mMl;
    private Context mContext;
    /**
     * Set to 0 by both requests and handed to the view in loadStart.
     */
    private int loadType;
    private ISignView mView;

    public SignVM(Context context, ISignView view) {
        mContext = context;
        mMl = new SignModelImpl();
        mView = view;
    }

    //签到信息
    public void getInfoData(String user_id) throws HttpException {
        // Both requests send the same single-field JSON and differ only in which model method
        // receives it.
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("user_id", user_id);
        String data = JsonMananger.beanToJson(json);
        mMl.getInfoData(data, this);

    }


    //已签到列表数据
    public void getSignEdData(String user_id) throws HttpException {
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("user_id", user_id);
        String data = JsonMananger.beanToJson(json);
        mMl.getSignedData(data, this);

    }


    /**
     * Does nothing; sign-in results reach the view only through the two typed callbacks below.
     */
    @Override
    public void loadSuccess(Object object, String msg) {

    }

    @Override
    public void loadFailure(String strError) {
        mView.loadFailure(strError);
    }

    @Override
    public void loadFailureDialog(String strError) {
        mView.loadFailureDialog(strError);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadInfoData(SignBean signBean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadInfoData(signBean, msg);
    }

    @Override
    public void loadSignedData(SignedBean commodityExchangeBean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadSignedData(commodityExchangeBean, msg);
    }
}
