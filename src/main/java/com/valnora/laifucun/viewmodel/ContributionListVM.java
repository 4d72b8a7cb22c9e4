/*
 * Builds requests for a contribution list, a history list and a follow action, and passes them to
 * a ContributionListModelImpl. Each body is a fastjson JSONObject serialized by JsonMananger, and
 * the model receives this object as its listener. loadType is written as 0 before every model call
 * and forwarded by loadStart. List data and follow messages close the DialogHelper dialog before
 * reaching the IContributionListView; failures are passed straight through.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.ContributionListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.ContributionListLoadListener;
import com.valnora.laifucun.model.ContributionListModelImpl;
import com.valnora.laifucun.model.IContributionListModel;
import com.valnora.laifucun.view.IContributionListView;

public class ContributionListVM implements ContributionListLoadListener {
    private static final String TAG = ContributionListVM.class.getSimpleName();
    private IContributionListModel mMl;
    private IContributionListView mView;
    private Context mContext;
    /**
     * All three request methods set this to 0, so loadStart always reports 0.
     */
    private int loadType;

    public ContributionListVM(Context context, IContributionListView listView) {
        mContext = context;
        mMl = new ContributionListModelImpl();
        mView = listView;
    }

    /**
     * The time argument goes into the body under "type" and keyword goes under "p"; no field is
     * named time.
     */
    public void getList(String userId, String keyword, String time) throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        dataObject.put("user_id", userId);
        dataObject.put("p", keyword);
        dataObject.put("type", time);
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.getListData(beanDate, this);
    }

    /**
     * Carries the same user_id and p fields as getList, plus an id, and goes to the model's
     * getHisListData.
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
     * Sends the user_id and b_user_id pair to the model's loadSuccessFollow. The listener callback
     * of that name forwards a follow message to the view.
     */
    public void getUserFollow(String userId, String b_user_id) throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        dataObject.put("user_id", userId);
        dataObject.put("b_user_id", b_user_id);
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.loadSuccessFollow(beanDate, this);
    }

    /**
     * Empty: list and follow results are handled by loadListData and loadSuccessFollow.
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

    /**
     * Closes the dialog, then hands the typed bean and message to the view.
     */
    @Override
    public void loadListData(ContributionListBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData(data, message);
    }

    /**
     * Relays only the message to the view, after the dialog is closed.
     */
    @Override
    public void loadSuccessFollow(String messgae) {
        DialogHelper.getInstance().close();
        mView.loadSuccessFollow(messgae);
    }
}
