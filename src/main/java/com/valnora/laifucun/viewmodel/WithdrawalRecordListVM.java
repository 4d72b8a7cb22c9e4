/*
 * Fetches withdrawal record lists. getList sends user_id and p to the model as a JSON string, with
 * this object as listener. The model answers through loadListData, which closes the DialogHelper
 * dialog and forwards the WithdrawalRecordListBean to the view. Failures and loadStart go to the
 * view directly.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.WithdrawalRecordListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.WithdrawalRecordListLoadListener;
import com.valnora.laifucun.model.IWithdrawalRecordModel;
import com.valnora.laifucun.model.WithdrawalRecordModelImpl;
import com.valnora.laifucun.view.IWithdrawalRecordListView;

/**
 * desc : 提现记录
 */
public class WithdrawalRecordListVM implements WithdrawalRecordListLoadListener {
    private static final String TAG = "WithdrawalRecordListVM";
    private Context mContext;
    /**
     * Set to 0 by getList and passed to the view by loadStart.
     */
    private int loadType;
    private IWithdrawalRecordModel mMl;
    private IWithdrawalRecordListView mView;

    public WithdrawalRecordListVM(Context context, IWithdrawalRecordListView iView) {
        mContext = context;
        mMl = new WithdrawalRecordModelImpl();
        mView = iView;
    }

    public void getList(String user_id,  String p) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        // p is passed through as a string, unchanged.
        jsonObject.put("p", p);
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.getList(json, this);
    }

    @Override
    public void loadSuccess(Object result, String msg) {

    }

    @Override
    public void loadFailure(String msg) {
        // Unlike loadListData, this leaves the dialog open.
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
    public void loadListData(WithdrawalRecordListBean info, String msg) {
        // The dialog is closed before the view receives the data, so the view updates after the
        // dialog is gone.
        DialogHelper.getInstance().close();
        mView.loadListData(info, msg);
    }
}
