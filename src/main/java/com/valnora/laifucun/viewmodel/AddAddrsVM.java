/*
 * Saves an address. submitData copies nine caller strings into a JSON object under fixed keys,
 * serializes it, and hands the string to AddAddrsModelImpl with this object as the listener. On
 * success the model's data is ignored: the DialogHelper dialog is closed and only the message
 * reaches the generic IBaseView. Failures and start events go to the view unchanged.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.AddAddrsModelImpl;
import com.valnora.laifucun.model.IAddAddrsModel;

public class AddAddrsVM implements BaseLoadListener {

    private Context mContext;
    private IAddAddrsModel mMl;
    private IBaseView mView;
    private int loadType;
    private static final String TAG = "AddAddrsVM";

    public AddAddrsVM(Context mContext, IBaseView view) {
        this.mContext = mContext;
        mMl = new AddAddrsModelImpl();
        this.mView = view;
    }

    /**
     * No argument is checked or trimmed here; whatever the caller passes goes into the object
     * under its key.
     */
    public void submitData(String uid,String xm,String tel,String area_str,String info,String addr_id,String province_id,String city_id,String area_id) throws HttpException {
        loadType=0;
        JSONObject obj=new JSONObject();
        obj.put("uid",uid);
        obj.put("xm",xm);
        obj.put("tel",tel);
        obj.put("area_str",area_str);
        obj.put("info",info);
        obj.put("addr_id",addr_id);
        obj.put("province_id",province_id);
        obj.put("city_id",city_id);
        obj.put("area_id",area_id);
        String result=JsonMananger.beanToJson(obj);
        mMl.submitData(result,this);
    }

    @Override
    public void loadSuccess(Object data,String message) {
        DialogHelper.getInstance().close();
        // The success payload is dropped, so the view learns of the save only through the message
        // string.
        mView.loadComplete(message);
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
