/*
 * Loads the shop's category list, and then the entries under one category, for an
 * IOptShopClassifyView. Both requests serialize a JSON object holding user_id, plus cate_id for
 * the second, and pass it to OptShopClassifyModelImpl with this object as listener. Categories
 * come back through loadListData and a single category's list through loadList2Data. Each of those
 * closes the DialogHelper dialog before forwarding to the view. loadStart and the failure
 * callbacks are shared.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.OptShopClassify2ListBean;
import com.valnora.laifucun.bean.OptShopClassifyListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.OptShopClassifyLoadListener;
import com.valnora.laifucun.model.IOptShopClassifyModel;
import com.valnora.laifucun.model.OptShopClassifyModelImpl;
import com.valnora.laifucun.view.IOptShopClassifyView;

//分类页模块
public class OptShopClassifyVM implements OptShopClassifyLoadListener {
    private static final String TAG = OptShopClassifyVM.class.getSimpleName();
    private Context mContext;
    private IOptShopClassifyModel mMl;
    private IOptShopClassifyView mView;
    /**
     * Set to 0 by both requests and read by loadStart.
     */
    private int loadType;

    public OptShopClassifyVM(Context context, IOptShopClassifyView view) {
        mContext = context;
        mMl = new OptShopClassifyModelImpl();
        mView = view;
    }

    //获取商城分类
    public void getListData(String user_id) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        String result = JsonMananger.beanToJson(obj);
        mMl.getListData(result, this);
    }

    //获取商城某一分类下的列表
    public void getList2Data(String user_id, String cate_id) throws HttpException {
        // cate_id picks the category whose list is requested; the reply arrives in loadList2Data,
        // not loadListData.
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("cate_id", cate_id);
        String result = JsonMananger.beanToJson(obj);
        mMl.getList2Data(result, this);
    }

    /**
     * Does nothing. Results reach the view only through the two typed callbacks below, so any data
     * delivered here is dropped.
     */
    @Override
    public void loadSuccess(Object o, String message) {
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

    @Override
    public void loadListData(OptShopClassifyListBean optShopClassifyListBean, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData(optShopClassifyListBean, message);
    }

    @Override
    public void loadList2Data(OptShopClassify2ListBean optShopClassify2ListBean, String message) {
        DialogHelper.getInstance().close();
        mView.loadList2Data(optShopClassify2ListBean, message);
    }
}
