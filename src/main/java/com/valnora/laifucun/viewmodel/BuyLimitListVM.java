/*
 * Fetches a time list for a user and a paged goods list selected by id, page p and type. Each
 * request is a JSON string handed to a model made in the constructor, with this object as the
 * listener. loadTimeListData and loadListData close the DialogHelper singleton and then pass the
 * BuyLimitTimeListBean or HomePageGoodsNewListBean, with its message, to the view. Failures and
 * start notices go straight to the view, and both requests set loadType to 0, which loadStart
 * reports.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.BuyLimitTimeListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.BuyLimitListLoadListener;
import com.valnora.laifucun.model.BuyLimitListModelImpl;
import com.valnora.laifucun.model.IBuyLimitListModel;
import com.valnora.laifucun.view.IBuyLimitListView;

public class BuyLimitListVM implements BuyLimitListLoadListener{
    private static final String TAG= BuyLimitListVM.class.getSimpleName();

    private Context mContext;
    private IBuyLimitListModel mMl;
    private IBuyLimitListView mView;
    private int loadType;

    public BuyLimitListVM(Context mContext, IBuyLimitListView mView) {
        this.mContext = mContext;
        mMl=new BuyLimitListModelImpl();
        this.mView = mView;
    }

    public void getTimeList(String user_id) throws HttpException {
        loadType=0;
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("user_id", user_id);
        String json= JsonMananger.beanToJson(jsonObject);
        mMl.getTimeListData(json,this);
    }

    public void getList(String user_id,String id,String p,String type) throws HttpException {
        // id, p and type are forwarded as strings without parsing or range checks, so the caller
        // owns paging and selection.
        loadType=0;
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("id", id);
        jsonObject.put("p", p);
        jsonObject.put("type",type);
        String json= JsonMananger.beanToJson(jsonObject);
        mMl.getListData(json,this);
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

    @Override
    public void loadListData(HomePageGoodsNewListBean bean,String msg) {
        // The goods page arrives as a HomePageGoodsNewListBean, and the helper close runs before
        // the view handles it.
        DialogHelper.getInstance().close();
        mView.loadListData(bean,msg);
    }

    @Override
    public void loadTimeListData(BuyLimitTimeListBean bean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadTimeListData(bean,msg);
    }
}
