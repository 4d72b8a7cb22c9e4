/*
 * Sends contribution-history list requests to a ContributionHistoryListModelImpl and delivers the
 * results to an IContributionHistoryListView. Both request methods build the same user_id and p
 * body; only the model method they call differs. As a plain BaseLoadListener, the class gets every
 * result through loadSuccess, which closes the DialogHelper dialog and casts to
 * ContributionHistoryListBean. loadType is set to 0 before each call and reported by loadStart.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ContributionHistoryListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.ContributionHistoryListModelImpl;
import com.valnora.laifucun.model.IContributionHistoryListModel;
import com.valnora.laifucun.view.IContributionHistoryListView;

/**
 * Holds the view and the model. Results from both request methods are merged into a single view
 * callback.
 */
public class ContributionHistoryListVM implements BaseLoadListener {
    private static final String TAG = ContributionHistoryListVM.class.getSimpleName();
    private IContributionHistoryListModel mMl;
    private IContributionHistoryListView mView;
    private Context mContext;
    private int loadType;

    public ContributionHistoryListVM(Context context, IContributionHistoryListView listView) {
        mContext = context;
        mMl = new ContributionHistoryListModelImpl();
        mView = listView;
    }

    public void getList(String userId, String keyword) throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        dataObject.put("user_id", userId);
        dataObject.put("p", keyword);
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.getListData(beanDate, this);
    }

    /**
     * Same fields as getList. The response also goes through loadSuccess, so the view receives it
     * through loadListData as well.
     */
    public void getContentList(String userId, String keyword) throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        dataObject.put("user_id", userId);
        dataObject.put("p", keyword);
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.getContentListData(beanDate, this);
    }

    /**
     * A null data value passes the cast and reaches the view. Any other type besides
     * ContributionHistoryListBean throws a ClassCastException after the dialog closes.
     */
    @Override
    public void loadSuccess(Object data, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData((ContributionHistoryListBean) data, message);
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
