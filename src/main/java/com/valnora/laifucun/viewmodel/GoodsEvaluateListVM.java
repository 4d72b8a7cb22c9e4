/*
 * Loads one page of evaluations for a goods item through two model endpoints that take the same
 * payload. getList and getList2 each build user_id, goods_id and p into a JSONObject, serialize
 * it, and pass it to the model with this object as the BaseLoadListener. Results come back through
 * the generic loadSuccess, which casts the data to a list bean before handing it to the view.
 * loadType is reset to 0 on each request and reported by loadStart.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.GoodsEvaluateListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.GoodsEvaluateListModelImpl;
import com.valnora.laifucun.model.IGoodsEvaluateListModel;
import com.valnora.laifucun.view.IGoodsEvaluateListView;

public class GoodsEvaluateListVM implements BaseLoadListener {


    private static final String TAG = GoodsEvaluateListVM.class.getSimpleName();

    private Context mContext;
    private IGoodsEvaluateListModel mMl;
    private IGoodsEvaluateListView mView;

    public GoodsEvaluateListVM(Context mContext, IGoodsEvaluateListView mView) {
        this.mContext = mContext;

        this.mMl = new GoodsEvaluateListModelImpl();
        this.mView = mView;
    }


    /**
     * Builds the same payload as getList2. The two differ only in which model method receives it.
     */
    public void getList(String user_id, String goodsId, String p) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("goods_id", goodsId);
        object.put("p", p);

        String params = JsonMananger.beanToJson(object);

        mMl.getListData(params, this);
    }

    /**
     * Identical keys and values to getList. Only the model call, getListData2, is different.
     */
    public void getList2(String user_id, String goodsId, String p) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("goods_id", goodsId);
        object.put("p", p);

        String params = JsonMananger.beanToJson(object);

        mMl.getListData2(params, this);
    }


    @Override
    public void loadSuccess(Object data, String message) {
        DialogHelper.getInstance().close();
        // Both endpoints must deliver a GoodsEvaluateListBean or null; any other type makes this
        // cast throw a ClassCastException.
        mView.loadListData((GoodsEvaluateListBean) data, message);
    }

    @Override
    public void loadFailure(String data) {
        // Forwards the failure without closing the DialogHelper dialog, unlike loadSuccess.
        mView.loadFailure(data);
    }

    @Override
    public void loadFailureDialog(String data) {
        mView.loadFailureDialog(data);
    }


    /**
     * Set to 0 by both request methods and read only by loadStart.
     */
    private int loadType;

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }
}
