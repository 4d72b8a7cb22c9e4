/*
 * Loads a paged goods list for a screen that takes an IHelpDisabledListView. getList builds a JSON
 * string from user_id, p and type and sends it through ActivityShopListModelImpl, with this object
 * as the listener. Replies return through the BaseLoadListener callbacks and go straight to the
 * view; success also closes the DialogHelper dialog.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.ActivityShopListModelImpl;
import com.valnora.laifucun.model.IActivityShopListModel;
import com.valnora.laifucun.view.IHelpDisabledListView;

public class ActivityShopListVM implements BaseLoadListener {

    private Context mContext;
    private IActivityShopListModel mMl;
    private IHelpDisabledListView mView;
    private int loadType;
    private static final String TAG = "HelpDisabledListVM";

    public ActivityShopListVM(Context mContext, IHelpDisabledListView view) {
        this.mContext = mContext;
        mMl = new ActivityShopListModelImpl();
        this.mView = view;
    }

    /**获取列表
     */
    public void getList(String user_id, String p, String type) throws HttpException {
        loadType=0;
        JSONObject obj=new JSONObject();
        obj.put("user_id",user_id);
        obj.put("p",p);
        // type is sent as a third key next to the page; p and type go out as the strings given,
        // with no parsing or range check.
        obj.put("type",type);
        String result=JsonMananger.beanToJson(obj);
        mMl.getListData(result,this);
    }

    @Override
    public void loadSuccess(Object data,String message) {
        DialogHelper.getInstance().close();
        // The payload is cast to HomePageGoodsNewListBean, so any other type throws
        // ClassCastException here.
        mView.loadListData((HomePageGoodsNewListBean) data,message);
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
