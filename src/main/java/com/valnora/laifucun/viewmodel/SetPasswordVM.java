/*
 * Sends a set-password request: getSetPasswordData packs the user id and password into a JSON
 * string and passes it to a SetPasswordModelImpl with this object as the callback, and the
 * callbacks relay the outcome to a generic IBaseView.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.ISetPasswordModel;
import com.valnora.laifucun.model.SetPasswordModelImpl;

public class SetPasswordVM implements BaseLoadListener {

    private static final String TAG = "SetPasswordVM";
    private ISetPasswordModel mForgetPasswordModel;
    private Context mContext;
    private int loadType;
    private IBaseView mView;

    public SetPasswordVM(Context context, IBaseView view) {
        mContext = context;
        mForgetPasswordModel = new SetPasswordModelImpl();
        mView = view;
    }

    //设置密码
    public void getSetPasswordData(String user_id, String password) throws HttpException {
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("user_id", user_id);
        json.put("password", password);
        String data = JsonMananger.beanToJson(json);
        mForgetPasswordModel.submitData(data, this);

    }

    /**
     * On success only the server message is passed on, as loadComplete(msg); the returned object
     * is ignored, and, unlike the list screens, no dialog is closed here.
     */
    @Override
    public void loadSuccess(Object object, String msg) {
        mView.loadComplete(msg);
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

    /**
     * Does nothing; completion reaches the view from loadSuccess instead.
     */
    @Override
    public void loadComplete() {

    }
}
