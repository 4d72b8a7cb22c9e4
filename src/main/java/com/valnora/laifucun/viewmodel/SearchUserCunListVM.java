/*
 * Serves a search screen with two result lists, users and Cun entries, along with follow toggles.
 * Each request serializes a fastjson JSONObject with JsonMananger.beanToJson and calls
 * SearchUserCunModelImpl with this object as the listener. Replies come back through
 * loadUserListData, loadCunListData or loadSuccessFollow, and each of them closes the DialogHelper
 * dialog before calling the view. loadStart forwards loadType, which every request sets to 0.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.UserHomeFansBean;
import com.valnora.laifucun.bean.VillageGuanListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.SearchUserCunLoadListener;
import com.valnora.laifucun.model.ISearchUserCunListModel;
import com.valnora.laifucun.model.SearchUserCunModelImpl;
import com.valnora.laifucun.view.ISearchUserCunView;

public class SearchUserCunListVM implements SearchUserCunLoadListener {
    private static final String TAG = "SearchUserCunListVM";
    private Context                 mContext;
    private ISearchUserCunListModel mModel;
    private ISearchUserCunView      mView;
    private int loadType;
    public SearchUserCunListVM(Context mContext, ISearchUserCunView mView) {
        this.mContext = mContext;
        mModel = new SearchUserCunModelImpl();
        this.mView = mView;
    }
    //查询
    public void getSearchUserList(String user_id,String p,String keyword) throws HttpException {
        // The page goes under the key "p" and the search text under "keyword". The model passes
        // results to loadUserListData.
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
                   obj.put("p", p);
                   obj.put("keyword", keyword);
        String result = JsonMananger.beanToJson(obj);
        mModel.loadUserList(result,this);
    }
    //查询
    public void getSearchCunList(String user_id,String p,String keyword) throws HttpException {
        // Builds the same three keys as getSearchUserList, and only the model method differs. The
        // model passes results to loadCunListData.
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
                   obj.put("p", p);
                   obj.put("keyword", keyword);
        String result = JsonMananger.beanToJson(obj);
        mModel.loadCunList(result,this);
    }
    //取消关注或关注（用户关注）
    public void getUserFollow(String user_id,String b_user_id) throws HttpException {
        // Calls the same model method as getUserFollowCun but leaves out type_id.
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
                   obj.put("b_user_id", b_user_id);
        String result = JsonMananger.beanToJson(obj);
        mModel.loadSuccessFollow(result,this);
    }
    //取消关注or关注（用户关注村）
    public void getUserFollowCun(String user_id,String b_user_id) throws HttpException {
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
                   obj.put("b_user_id", b_user_id);
                   // This fixed type_id is the only difference from the getUserFollow body.
                   obj.put("type_id", "2");
        String result = JsonMananger.beanToJson(obj);
        mModel.loadSuccessFollow(result,this);
    }
    /**
     * Empty, because search and follow results arrive only through the typed callbacks below.
     */
    @Override
    public void loadSuccess(Object data, String msg) {
    }
    @Override
    public void loadFailure(String msg) {
        mView.loadFailure(msg);
    }
    @Override
    public void loadFailureDialog(String msg) {
        mView.loadFailureDialog(msg);
    }
    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }
    @Override
    public void loadComplete() {

    }
    @Override
    public void loadUserListData(UserHomeFansBean data,String msg) {
        DialogHelper.getInstance().close();
        // The view method keeps its name loadUSerListComplete exactly as declared.
        mView.loadUSerListComplete(data,msg);

    }
    @Override
    public void loadCunListData(VillageGuanListBean data,String msg) {
        DialogHelper.getInstance().close();
        mView.loadCunListComplete(data,msg);

    }
    /**
     * Both follow requests end here with only a message, so this callback alone cannot tell a user
     * follow from a Cun follow.
     */
    @Override
    public void loadSuccessFollow(String msg) {
        DialogHelper.getInstance().close();
        mView.loadSuccessFollow(msg);

    }
}
