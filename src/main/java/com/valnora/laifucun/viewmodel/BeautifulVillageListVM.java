/*
 * Loads a page of a village list for a user. getList builds JSON with user_id, page and type and
 * hands it to a model created in the constructor, with this object as a generic BaseLoadListener.
 * Because the listener is untyped, the result arrives in loadSuccess as an Object and is cast here
 * before being forwarded to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.BeautifuVillageListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.BeautifulVillageListModelImpl;
import com.valnora.laifucun.model.IBeautifulVillageListModel;
import com.valnora.laifucun.view.IBeautifulVillageListView;

public class BeautifulVillageListVM implements BaseLoadListener{
    private static final String TAG= BeautifulVillageListVM.class.getSimpleName();

    private Context mContext;
    private IBeautifulVillageListModel mMl;
    private IBeautifulVillageListView mView;
    private int loadType;

    public BeautifulVillageListVM(Context mContext, IBeautifulVillageListView mView) {
        this.mContext = mContext;
        mMl=new BeautifulVillageListModelImpl();
        this.mView = mView;
    }

    public void getList(String user_id,String page,String type) throws HttpException {
        loadType=0;
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("page", page);
        jsonObject.put("type", type);
        String json=JsonMananger.beanToJson(jsonObject);
        // The model reports back only through the BaseLoadListener methods below, so loadSuccess
        // is the one path that carries list data.
        mMl.getListData(json,this);
    }

    @Override
    public void loadSuccess(Object data, String type) {
        DialogHelper.getInstance().close();
        // The cast expects the model to deliver a BeautifuVillageListBean; any other type throws
        // ClassCastException. The second argument given to the view is loadSuccess's type string.
        mView.loadListData((BeautifuVillageListBean) data,type);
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
