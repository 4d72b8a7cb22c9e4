/*
 * Requests pages of a list for a user and drops successful answers made stale by a newer page-1
 * request. Each getList call numbers itself from the counter sent and, when pn is "1", records
 * that number in firstPageSent. It then hands the model a fresh anonymous SignGiftListVM that
 * forwards success only if its number is not below firstPageSent. The forwarding loadSuccess casts
 * to SignGiftListBean, closes the DialogHelper dialog and calls the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.SignGiftListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.ISignGiftListModel;
import com.valnora.laifucun.model.SignGiftListModelImpl;
import com.valnora.laifucun.view.ISignGiftListView;

public class SignGiftListVM implements BaseLoadListener {

    private static final String TAG = "SignGiftListVM";
    private ISignGiftListModel mMl;
    private Context mContext;
    private int loadType;
    private ISignGiftListView mView;
    /**
     * Numbers of the latest request and of the latest one for page 1. A page-1 request replaces
     * the list, so the answer to any request sent before it is dropped.
     */
    private int sent, firstPageSent;

    public SignGiftListVM(Context context, ISignGiftListView view) {
        mContext = context;
        mMl = new SignGiftListModelImpl();
        mView = view;
    }

    //获取签到礼物列表
    public void getList(String userId, String pn, String status
    ) throws HttpException {
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("pn", pn);
        json.put("status", status);
        String data = JsonMananger.beanToJson(json);
        final int request = ++sent;
        // Only the exact string "1" moves the cutoff. Example: page 1 is request 1, page 2 is
        // request 2, then a refresh sends page 1 as request 3; late answers to 1 and 2 fail 1 >= 3
        // and 2 >= 3 and are dropped.
        if ("1".equals(pn)) {
            firstPageSent = request;
        }
        // Each request answers through its own listener, so a late answer can be told apart.
        mMl.getListData(data, new SignGiftListVM(mContext, mView) {
            // Only success is filtered; the anonymous listener inherits the failure and start
            // callbacks, so those still reach the view for stale requests.
            @Override
            public void loadSuccess(Object object, String msg) {
                if (request >= SignGiftListVM.this.firstPageSent) {
                    super.loadSuccess(object, msg);
                }
            }
        });
    }

    @Override
    public void loadSuccess(Object object, String msg) {
        DialogHelper.getInstance().close();
        mView.loadListData((SignGiftListBean) object, msg);
    }

    @Override
    public void loadFailure(String strError) {
        mView.loadFailure(strError);
    }

    @Override
    public void loadFailureDialog(String strError) {
        mView.loadFailureDialog(strError);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }
}
