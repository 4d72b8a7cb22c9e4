/*
 * Requests one page of local merchants for a user. getList serializes user_id and page value p,
 * the list model fetches the page and calls back on this BaseLoadListener. loadSuccess closes the
 * progress dialog and casts the result to LocalMerchantsListBean for the view, while load start
 * and failures go straight to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.LocalMerchantsListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.ILocalMerchantsListModel;
import com.valnora.laifucun.model.LocalMerchantsListModelImpl;
import com.valnora.laifucun.view.LocalMerchantsListView;

public class LocalMerchantsListVM implements BaseLoadListener {
    private static final String TAG = LocalMerchantsListVM.class
            .getSimpleName();
    private Context mContext;
    private ILocalMerchantsListModel mMl;

    private LocalMerchantsListView mView;
    private int loadType;

    /**
     * @param context 上下文
     * @param view    LocalMerchantsListView
     */
    public LocalMerchantsListVM(Context context, LocalMerchantsListView view) {
        mContext = context;
        mMl = new LocalMerchantsListModelImpl();
        mView = view;
    }
    /**
     * p is the page value as a string, sent unchanged; the caller tracks which page comes next,
     * since this class keeps no paging state.
     */
    public void getList(String user_id,String p) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("user_id", user_id);
        object.put("p", p);

        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mMl.getListData(json, this);
    }

    @Override
    public void loadSuccess(Object object, String msg) {
        DialogHelper.getInstance().close();
        // The object must be a LocalMerchantsListBean or null; any other type throws
        // ClassCastException here, and null is passed on to the view as null.
        mView.loadLocalMerchantsListComplete((LocalMerchantsListBean) object,msg);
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


}
