/*
 * Requests ranking lists from a ContentRankingListModelImpl and shows them through an
 * IContentRankingListView. It implements only BaseLoadListener, so both request methods report
 * their results through the single loadSuccess callback. That callback closes the DialogHelper
 * dialog and casts the data to ContentRankingListBean. loadType is set to 0 before each model call
 * and forwarded by loadStart.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ContentRankingListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.ContentRankingListModelImpl;
import com.valnora.laifucun.model.IContentRankingListModel;
import com.valnora.laifucun.view.IContentRankingListView;

public class ContentRankingListVM implements BaseLoadListener {
    private static final String TAG = ContentRankingListVM.class.getSimpleName();
    private IContentRankingListModel mMl;
    private IContentRankingListView mView;
    private Context mContext;
    /**
     * Always 0 when loadStart reads it, because both request methods write 0 first.
     */
    private int loadType;

    public ContentRankingListVM(Context context, IContentRankingListView listView) {
        mContext = context;
        mMl = new ContentRankingListModelImpl();
        mView = listView;
    }

    /**
     * The keyword argument is sent under "p".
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
     * Adds an id field to the getList body. The result still lands in loadSuccess and reaches the
     * view through loadListData.
     */
    public void gethisList(String userId, String keyword, String id) throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        dataObject.put("user_id", userId);
        dataObject.put("p", keyword);
        dataObject.put("id", id);
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.getHisListData(beanDate, this);
    }

    /**
     * Both getList and gethisList end here. If the model delivers anything other than a
     * ContentRankingListBean, the cast throws a ClassCastException after the dialog is closed and
     * before the view is called.
     */
    @Override
    public void loadSuccess(Object data, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData((ContentRankingListBean) data, message);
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

}
