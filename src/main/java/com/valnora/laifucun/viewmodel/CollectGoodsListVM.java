/*
 * Sends favourites-list and removal requests to a CollectGoodsListModelImpl and forwards every
 * callback to the ICollectGoodsListView. Bodies use snake_case keys (user_id, favorite_id) and are
 * serialized by JsonMananger before the model call. Each request method resets loadType to 0,
 * which loadStart then reports. The list and delete results close the shared DialogHelper dialog
 * first; the failure callbacks go straight to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.CollectGoodsListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.CollectGoodsListLoadListener;
import com.valnora.laifucun.model.CollectGoodsListModelImpl;
import com.valnora.laifucun.model.ICollectGoodsListModel;
import com.valnora.laifucun.view.ICollectGoodsListView;

public class CollectGoodsListVM implements CollectGoodsListLoadListener {
    private static final String TAG = CollectGoodsListVM.class.getSimpleName();
    private ICollectGoodsListModel mMl;
    private ICollectGoodsListView mView;
    private Context mContext;
    /**
     * Always 0 here, because both request methods write 0 before calling the model.
     */
    private int loadType;

    public CollectGoodsListVM(Context context, ICollectGoodsListView listView) {
        mContext = context;
        mMl = new CollectGoodsListModelImpl();
        mView = listView;
    }

    /**
     * The keyword argument is stored under the "p" key, not under a key named keyword.
     */
    public void getList(String userId, String keyword) throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        dataObject.put("user_id", userId);
        dataObject.put("p", keyword);
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.getListData(beanDate, this);
    }

    /**
     * This routes to the model's getDelData, so its outcome arrives through loadDelData, not
     * through a callback of its own.
     */
    public void getGuanData(String userId, String favorite_id) throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        dataObject.put("user_id", userId);
        dataObject.put("favorite_id", favorite_id);
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.getDelData(beanDate, this);
    }

    /**
     * Empty: list and delete results are handled by the typed callbacks, so nothing reaches the
     * view from here.
     */
    @Override
    public void loadSuccess(Object data, String message) {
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
    public void loadComplete() {
    }

    @Override
    public void loadListData(CollectGoodsListBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData(data, message);
    }

    /**
     * Closes the dialog, then passes only the message, because a removal returns no data object.
     */
    @Override
    public void loadDelData(String message) {
        DialogHelper.getInstance().close();
        mView.loadDelData(message);
    }

}
