/*
 * Issues four kinds of request about applicant entries (two list variants, add, delete) to a
 * CommunityGroupApplicantEntityListModelImpl. It forwards the model's callbacks to the matching
 * ICommunityGroupApplicantEntityListView methods. Every request builds a two-field JSON body,
 * serializes it with JsonMananger and passes this object as the listener. loadType is reset to 0
 * before each call, so loadStart always reports 0. The list, add and delete callbacks close the
 * DialogHelper dialog before notifying the view; failure callbacks forward only the message.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.CommunityGroupApplicantEntityListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.CommunityGroupApplicantEntityLoadListener;
import com.valnora.laifucun.model.CommunityGroupApplicantEntityListModelImpl;
import com.valnora.laifucun.model.ICommunityGroupApplicantEntityListModel;
import com.valnora.laifucun.view.ICommunityGroupApplicantEntityListView;

public class CommunityGroupApplicantEntityListVM implements CommunityGroupApplicantEntityLoadListener {
    private static final String TAG = CommunityGroupApplicantEntityListVM.class.getSimpleName();
    private ICommunityGroupApplicantEntityListModel mMl;
    private ICommunityGroupApplicantEntityListView mView;
    private Context mContext;
    /**
     * Written as 0 by all four request methods, so the view's loadStart sees 0 regardless of which
     * request started.
     */
    private int loadType;

    public CommunityGroupApplicantEntityListVM(Context context, ICommunityGroupApplicantEntityListView listView) {
        mContext = context;
        mMl = new CommunityGroupApplicantEntityListModelImpl();
        mView = listView;
    }

    /**
     * The keyword argument travels under "p". The body matches getListBenCun's exactly.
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
     * Builds the same user_id and p body as getList. Only the model method differs, so any
     * difference in results comes from getListBencunData.
     */
    public void getListBenCun(String userId, String keyword) throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        dataObject.put("user_id", userId);
        dataObject.put("p", keyword);
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.getListBencunData(beanDate, this);
    }

    /**
     * The value named keyword is sent as goods_id here, unlike the list calls, which send it as p.
     */
    public void getAdd(String userId, String keyword) throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        dataObject.put("user_id", userId);
        dataObject.put("goods_id", keyword);
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.getAddData(beanDate, this);
    }

    /**
     * Same body as getAdd, with goods_id taken from keyword, but it goes to the model's
     * getDelData, whose result returns through loadDelData.
     */
    public void getDel(String userId, String keyword) throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        dataObject.put("user_id", userId);
        dataObject.put("goods_id", keyword);
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.getDelData(beanDate, this);
    }

    /**
     * Empty: results come through loadListData, loadAddData and loadDelData instead.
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
    public void loadListData(CommunityGroupApplicantEntityListBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData(data, message);
    }

    /**
     * Add and delete both report only a message, with the dialog closed first.
     */
    @Override
    public void loadAddData(String message) {
        DialogHelper.getInstance().close();
        mView.loadAddData(message);
    }

    @Override
    public void loadDelData(String message) {
        DialogHelper.getInstance().close();
        mView.loadDelData(message);
    }

}
