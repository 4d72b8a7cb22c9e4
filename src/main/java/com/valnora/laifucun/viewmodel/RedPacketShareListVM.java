/*
 * Loads user info and a paged list for a red packet share screen through
 * RedPacketShareListModelImpl, acting as the model's listener. getUserInfo sends only user_id, and
 * getListData sends user_id and p. Both set loadType to 0 first and hand a JSON string to the
 * model. Typed results arrive in loadUserInfoData and loadListData, which close the DialogHelper
 * dialog before forwarding. The generic loadSuccess forwards only its json string, to the view's
 * loadComplete.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.MyRedPacketShareListInfoBean;
import com.valnora.laifucun.bean.MyRedPacketShareListListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.RedPacketShareListLoadListener;
import com.valnora.laifucun.model.IRedPacketShareListModel;
import com.valnora.laifucun.model.RedPacketShareListModelImpl;
import com.valnora.laifucun.view.IRedPacketShareListView;

public class RedPacketShareListVM implements RedPacketShareListLoadListener {

    private static final String TAG = RedPacketShareListVM.class.getSimpleName();
    private IRedPacketShareListModel mModel;
    private IRedPacketShareListView mView;
    private Context mContext;
    private int loadType;

    public RedPacketShareListVM(Context context, IRedPacketShareListView view) {
        mContext = context;
        mModel = new RedPacketShareListModelImpl();
        mView = view;
    }

    public void getUserInfo(String userId)
            throws HttpException {
        this.loadType = 0;
        JSONObject j = new JSONObject();
        j.put("user_id", userId);
        String result = JsonMananger.beanToJson(j);
        mModel.loadUserInfoData(result, this);
    }

    /**
     * page goes out under the key p, so for page "2" the request holds user_id and p set to "2".
     */
    public void getListData(String userId, String page)
            throws HttpException {
        this.loadType = 0;
        JSONObject j = new JSONObject();
        j.put("user_id", userId);
        j.put("p", page);
        String result = JsonMananger.beanToJson(j);
        mModel.loadListData(result, this);
    }

    @Override
    public void loadSuccess(Object o, String json) {
        // The Object argument is dropped; only the json string reaches the view.
        mView.loadComplete(json);
    }

    @Override
    public void loadFailure(String s) {
        mView.loadFailure(s);
    }

    @Override
    public void loadFailureDialog(String s) {
        mView.loadFailureDialog(s);
    }

    @Override
    public void loadStart() {
        // Reports loadType, which both request methods set to 0.
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadUserInfoData(MyRedPacketShareListInfoBean bean, String json) {
        DialogHelper.getInstance().close();
        mView.loadUserInfoData(bean, json);
    }

    @Override
    public void loadListData(MyRedPacketShareListListBean bean, String json) {
        DialogHelper.getInstance().close();
        mView.loadListData(bean, json);
    }
}
