/*
 * Sends three kinds of payment requests for a local merchant through one shared model, and routes
 * each reply back through LocalMerchantsDetailsPayLoadListener to the matching view method. getPay
 * sends user, code, shop and amount. getPayPsw queries by user id alone. getCheckPayPsw sends the
 * user id with an entered password. Each typed result callback first closes the DialogHelper
 * dialog and then calls the view, while load start and failures pass straight through.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.LocalMerchantsDetailsPayLoadListener;
import com.valnora.laifucun.model.ILocalMerchantsDetailsPayModel;
import com.valnora.laifucun.model.LocalMerchantsDetailsPayModelImpl;
import com.valnora.laifucun.view.ILocalMerchantsDetailsPayView;

public class LocalMerchantsDetailsPayVM implements LocalMerchantsDetailsPayLoadListener {
    private static final String TAG = LocalMerchantsDetailsPayVM.class
            .getSimpleName();
    private Context mContext;
    private ILocalMerchantsDetailsPayModel mModel;

    private ILocalMerchantsDetailsPayView mView;
    private int loadType;

    /**
     * @param context 上下文
     * @param view    ILocalMerchantsDetailsPayView
     */
    public LocalMerchantsDetailsPayVM(Context context, ILocalMerchantsDetailsPayView view) {
        mContext = context;
        mModel = new LocalMerchantsDetailsPayModelImpl();
        mView = view;
    }

    /**
     * need_pay is sent as the string given, with no parsing or range check, so formatting the
     * amount is left to the caller; the reply arrives in loadPayData.
     */
    public void getPay(String user_id, String code,String shop_id,String need_pay) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("user_id", user_id);
        object.put("code", code);
        object.put("shop_id", shop_id);
        object.put("need_pay", need_pay);

        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mModel.getPayData(json, this);
    }

    /**
     * Only user_id is sent; the answer comes back in loadPayPsw as a success flag plus a message.
     */
    public void getPayPsw(String user_id) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("user_id", user_id);

        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mModel.getPayPswData(json, this);
    }

    /**
     * The password goes into the request exactly as passed, with nothing hashed or trimmed here;
     * the result arrives in loadCheckPayPsw.
     */
    public void getCheckPayPsw(String user_id,String pay_password) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("user_id", user_id);
        object.put("pay_password", pay_password);

        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mModel.getCheckPayPswData(json, this);
    }
    @Override
    public void loadSuccess(Object object, String msg) {

    }

    @Override
    public void loadFailure(String error) {
        mView.loadFailure(error);
    }

    @Override
    public void loadFailureDialog(String error) {
        mView.loadFailureDialog(error);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {
    }


    /**
     * success and msg are forwarded untouched, so the view decides what to show when success is
     * false.
     */
    @Override
    public void loadPayPsw(boolean success,String msg) {
        DialogHelper.getInstance().close();
        mView.loadPayPswComplete(success,msg);
    }

    @Override
    public void loadCheckPayPsw(boolean success,String msg) {
        DialogHelper.getInstance().close();
        mView.loadCheckPayPswComplete(success,msg);
    }

    /**
     * Only a message reaches the view; this callback carries no data object.
     */
    @Override
    public void loadPayData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadPayComplete(msg);
    }


}
