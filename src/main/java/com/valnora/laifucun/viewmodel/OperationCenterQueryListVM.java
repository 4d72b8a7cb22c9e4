/*
 * Looks up operation centres for a city and shows the list on an IOperationCenterQueryListView.
 * getList packs user_id and city_id into JSON, serializes it and hands it to
 * OperationCenterQueryListModelImpl with this object as callback. On success the DialogHelper
 * dialog is closed, and the result, cast to OperationCenterQueryListBean, goes to the view with
 * its message. Start and failure calls pass straight through.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.OperationCenterQueryListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IOperationCenterQueryListModel;
import com.valnora.laifucun.model.OperationCenterQueryListModelImpl;
import com.valnora.laifucun.view.IOperationCenterQueryListView;

//运营中心查询列表
public class OperationCenterQueryListVM implements BaseLoadListener {
    private static final String TAG = OperationCenterQueryListVM.class.getSimpleName();
    private Context mContext;
    private IOperationCenterQueryListModel mMl;
    private IOperationCenterQueryListView mView;

    /**
     * Only ever 0; loadStart forwards it.
     */
    private int loadType;

    public OperationCenterQueryListVM(Context context, IOperationCenterQueryListView view) {
        mContext = context;
        mMl = new OperationCenterQueryListModelImpl();
        mView = view;
    }

    //申请运营中心列表
    public void getList(String user_id, String city_id) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("city_id", city_id);
        String result = JsonMananger.beanToJson(obj);
        mMl.getListData(result, this);
    }

    /**
     * The raw BaseLoadListener delivers an Object. The cast fails with a ClassCastException if the
     * model returns any other type.
     */
    @Override
    public void loadSuccess(Object o, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData((OperationCenterQueryListBean) o, message);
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
