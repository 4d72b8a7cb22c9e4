/*
 * Fetches one page of the Ping list. getList sends user_id and p as a JSON string to a
 * PingListModelImpl, and results come back through the generic BaseLoadListener callbacks. On
 * success the dialog is closed and the data is cast to PingListBean for the view. Start and
 * failure go straight to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.PingListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IPingListModel;
import com.valnora.laifucun.model.PingListModelImpl;
import com.valnora.laifucun.view.IPingListView;

public class PingListVM implements BaseLoadListener {
    private static final String TAG = "PingListVM";
    private Context mContext;
    private IPingListView mView;
    private IPingListModel mMl;
    /**
     * Always 0 when passed to the view, because getList is the only writer and it sets 0.
     */
    private int loadType;

    public PingListVM(Context context, IPingListView view) {
        this.mContext = context;
        this.mMl = new PingListModelImpl();
        this.mView = view;
    }

    public void getList(String user_id, String p) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        // p is forwarded as the given string and is not parsed or checked.
        object.put("p", p);
        String json = JsonMananger.beanToJson(object);
        this.mMl.getListData(json, this);
    }

    @Override
    public void loadSuccess(Object data, String msg) {
        DialogHelper.getInstance().close();
        mView.loadListData((PingListBean) data, msg);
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
