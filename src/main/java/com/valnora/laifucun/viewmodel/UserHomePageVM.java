/*
 * Turns profile-page requests into JSON bodies for UserHomePageModelImpl and relays its callbacks
 * to IUserHomePageView. Each request method resets loadType, fills a fastjson JSONObject with its
 * arguments, serializes it through JsonMananger and hands the string to the model with this object
 * as listener. Success callbacks close the shared DialogHelper dialog before notifying the view.
 * Failure callbacks only forward the message and leave the dialog as it is.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.UserOtherBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.UserHomePageLoadListener;
import com.valnora.laifucun.model.IUserHomePageModel;
import com.valnora.laifucun.model.UserHomePageModelImpl;
import com.valnora.laifucun.view.IUserHomePageView;

public class UserHomePageVM implements UserHomePageLoadListener {

    private static final String TAG = "UserHomePageVM";

    private Context mContext;
    private IUserHomePageModel mModel;
    private IUserHomePageView mView;
    /**
     * Passed to the view by loadStart; both request methods set it to 0, so the view only ever
     * receives 0.
     */
    private int loadType;

    public UserHomePageVM(Context context, IUserHomePageView view) {
        mContext = context;
        mModel = new UserHomePageModelImpl();
        mView = view;
    }

    /**
     * Sends p under its own key "p" beside user_id and look_user_id; nothing here checks the
     * values before they are put into the JSON.
     */
    public void getUserInfo(String user_id, String look_user_id, String p) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", user_id);
        jo.put("look_user_id", look_user_id);
        jo.put("p",p);

        String json = JsonMananger.beanToJson(jo);
        mModel.loadSuccessUserOther(json, this);
    }
    /**
     * The other user's id goes under key "b_user_id", the same key the follow requests in the
     * other profile and video view models use.
     */
    public void getUserFollow(String user_id, String b_user_id) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", user_id);
        jo.put("b_user_id", b_user_id);

        String json = JsonMananger.beanToJson(jo);
        mModel.loadSuccessFollow(json, this);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {
    }
    @Override
    public void loadSuccessUserOther(UserOtherBean result, String info) {
        DialogHelper.getInstance().close();
        mView.loadUserOtherComplete(result,info);
    }
    @Override
    public void loadSuccessFollow(String info) {
        DialogHelper.getInstance().close();
        mView.loadSuccessFollow(info);
    }

    @Override
    public void loadFailure(String error) {
        mView.loadFailure(error);
    }

    @Override
    public void loadFailureDialog(String error) {
        mView.loadFailureDialog(error);
    }

    @Override
    public void loadSuccess(Object result, String info) {
    }
}
