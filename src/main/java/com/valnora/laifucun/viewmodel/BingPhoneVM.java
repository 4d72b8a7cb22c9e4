/*
 * Sends two phone requests to a model created in the constructor, with this object as the
 * listener. getCodeData sends a mobile number, and submitPhoneData sends phone, scode and uid.
 * loadCodeData forwards a message, and the submitPhoneData callback forwards the returned
 * MineInforMationBean; each closes the DialogHelper singleton first. The failure and start
 * callbacks go straight to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.BingPhoneLoadListener;
import com.valnora.laifucun.model.BingPhoneModelImpl;
import com.valnora.laifucun.model.IBingPhoneModel;
import com.valnora.laifucun.view.IBingPhoneView;

public class BingPhoneVM implements BingPhoneLoadListener{
    private static final String TAG= BingPhoneVM.class.getSimpleName();

    private Context mContext;
    private IBingPhoneModel mMl;
    private IBingPhoneView mView;
    private int loadType;

    public BingPhoneVM(Context mContext, IBingPhoneView mView) {
        this.mContext = mContext;
        mMl=new BingPhoneModelImpl();
        this.mView = mView;
    }

    public void getCodeData(String mobile) throws HttpException {
        loadType=0;
        JSONObject jsonObject=new JSONObject();
        // The number is keyed mobile here but phone in submitPhoneData, so the same value needs
        // different keys in the two requests.
        jsonObject.put("mobile", mobile);
        String json= JsonMananger.beanToJson(jsonObject);
        mMl.getCodeData(json,this);
    }

    /**
     * phone
     * uid
     * scode
     */
    public void submitPhoneData(String phone,String scode,String uid) throws HttpException {
        // The parameter order (phone, scode, uid) differs from the javadoc's (phone, uid, scode);
        // values are bound by key, not by position.
        loadType=0;
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("scode", scode);
        jsonObject.put("uid", uid);
        String json= JsonMananger.beanToJson(jsonObject);
        mMl.submitPhoneData(json,this);
    }

    @Override
    public void loadCodeData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadCodeData(msg);
    }

    /**
     * This overload shares its name with the request method but takes the result bean; it is the
     * listener callback, not a second way to submit.
     */
    @Override
    public void submitPhoneData(MineInforMationBean bean,String msg) {
        DialogHelper.getInstance().close();

        mView.submitPhoneData(bean,msg);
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
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }
}
