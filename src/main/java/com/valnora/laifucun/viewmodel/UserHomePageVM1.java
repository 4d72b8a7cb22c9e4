/*
 * Drives a second profile screen: it builds bodies for user info, follow, two kinds of paged lists
 * and getKaitongData, then relays the model's results to IUserHomePageView1. Every request method
 * sets loadType to 0, puts its arguments into a fastjson JSONObject, serializes it with
 * JsonMananger and passes the string plus this listener to UserHomePageModelImpl1. Success
 * callbacks close the DialogHelper singleton dialog first, then forward result and info to the
 * matching view method. The two failure callbacks only forward the error.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.UserOtherBean1;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.UserHomePageLoadListener1;
import com.valnora.laifucun.model.IUserHomePageModel1;
import com.valnora.laifucun.model.UserHomePageModelImpl1;
import com.valnora.laifucun.view.IUserHomePageView1;

public class UserHomePageVM1 implements UserHomePageLoadListener1 {

    private static final String TAG = "UserHomePageVM1";

    private Context mContext;
    private IUserHomePageModel1 mModel;
    private IUserHomePageView1 mView;
    /**
     * Handed to the view on loadStart; no method in this class sets anything but 0.
     */
    private int loadType;

    public UserHomePageVM1(Context context, IUserHomePageView1 view) {
        mContext = context;
        mModel = new UserHomePageModelImpl1();
        mView = view;
    }

    public void getUserInfo(String user_id, String look_user_id) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", user_id);
        jo.put("look_user_id", look_user_id);

        String json = JsonMananger.beanToJson(jo);
        mModel.loadSuccessUserOther(json, this);
    }
    public void getUserFollow(String user_id, String b_user_id) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", user_id);
        jo.put("b_user_id", b_user_id);

        String json = JsonMananger.beanToJson(jo);
        mModel.loadSuccessFollow(json, this);
    }
    /**
     * Builds the same body as getUserFollow plus type_id "2" and uses the same model call,
     * loadSuccessFollow, so the two requests differ only by that extra key.
     */
    public void getUserFollowCun(String user_id, String b_user_id) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", user_id);
        jo.put("b_user_id", b_user_id);
        jo.put("type_id", "2");

        String json = JsonMananger.beanToJson(jo);
        mModel.loadSuccessFollow(json, this);
    }

    /**
     * getList sends from_user_id and calls getListData. getList1 sends look_user_id plus type and
     * calls getListData1. The listener keeps separate callbacks, loadListData and loadListData1,
     * both typed for HomeNewTongchengListBean, so the view can tell the two lists apart.
     */
    public void getList(String user_id, String page, String from_user_id) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", user_id);
        jo.put("p", page);
        jo.put("from_user_id", from_user_id);

        String json = JsonMananger.beanToJson(jo);
        mModel.getListData(json, this);
    }
    public void getList1(String user_id, String page, String look_user_id, String type) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", user_id);
        jo.put("p", page);
        jo.put("look_user_id", look_user_id);
        jo.put("type", type);

        String json = JsonMananger.beanToJson(jo);
        mModel.getListData1(json, this);
    }

    /**
     * Sends only user_id and type; loadSuccessKaitong relays a message-only result to the view.
     */
    public void getKaitongData(String user_id, String type) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", user_id);
        jo.put("type", type);

        String json = JsonMananger.beanToJson(jo);
        mModel.getKaitongData(json, this);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {
    }

    @Override
    public void loadSuccessUserOther(UserOtherBean1 result, String info) {
        DialogHelper.getInstance().close();
        mView.loadUserOtherComplete(result,info);
    }

    @Override
    public void loadSuccessFollow(String info) {
        DialogHelper.getInstance().close();
        mView.loadSuccessFollow(info);
    }

    @Override
    public void loadListData(HomeNewTongchengListBean result, String info) {
        DialogHelper.getInstance().close();
        mView.loadListData(result,info);
    }

    @Override
    public void loadListData1(HomeNewTongchengListBean result, String info) {
        DialogHelper.getInstance().close();
        mView.loadListData1(result,info);
    }

    @Override
    public void loadSuccessKaitong(String info) {
        DialogHelper.getInstance().close();
        mView.loadSuccessKaitong(info);
    }

    /**
     * Neither failure callback calls DialogHelper.close; in this class only the success callbacks
     * do.
     */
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
