/*
 * Submits an application form for an operation centre and reports the result on a plain IBaseView.
 * submitData copies its nine arguments into a JSON object under keys of the same names, serializes
 * it and passes it to OperationCenterApplyModelImpl with this object as listener. Success closes
 * the DialogHelper dialog and sends the message to the view. Start and failure calls are forwarded
 * directly.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IOperationCenterApplyModel;
import com.valnora.laifucun.model.OperationCenterApplyModelImpl;

//运营中心申请
public class OperationCenterApplyVM implements BaseLoadListener {
    private static final String TAG = OperationCenterApplyVM.class.getSimpleName();
    private Context mContext;
    private IOperationCenterApplyModel mMl;
    private IBaseView mView;

    /**
     * Always 0 here; loadStart passes it to the view.
     */
    private int loadType;

    public OperationCenterApplyVM(Context context, IBaseView view) {
        mContext = context;
        mMl = new OperationCenterApplyModelImpl();
        mView = view;
    }

    //申请运营中心数据
    public void submitData(String user_id, String provice_id, String city_id, String area_id, String paddlist,
                           String name, String phone, String wx_num, String intro) throws HttpException {
        // The keys are literal strings, such as provice_id and paddlist, so renaming a parameter
        // leaves the request unchanged, but renaming a key changes what is sent.
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("provice_id", provice_id);
        obj.put("city_id", city_id);
        obj.put("area_id", area_id);
        obj.put("paddlist", paddlist);
        obj.put("name", name);
        obj.put("phone", phone);
        obj.put("wx_num", wx_num);
        obj.put("intro", intro);
        String result = JsonMananger.beanToJson(obj);
        mMl.submitData(result, this);
    }

    @Override
    public void loadSuccess(Object o, String message) {
        // The dialog is closed before the view sees the message. The failure paths below reach the
        // view without going through DialogHelper.
        DialogHelper.getInstance().close();
        mView.loadComplete(message);
    }

    @Override
    public void loadComplete() {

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
}
