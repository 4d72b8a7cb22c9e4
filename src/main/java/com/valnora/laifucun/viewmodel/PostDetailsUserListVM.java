/*
 * Fetches a paged user list for one post. The request method packs user_id, post_id and p into a
 * JSON string for a PostDetailsUserListModelImpl, with this object as the listener. The generic
 * success callback closes the DialogHelper dialog and casts the data to PostDetailsUserListBean
 * for the view. Start and failure pass straight through.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.PostDetailsUserListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IPostDetailsUserListModel;
import com.valnora.laifucun.model.PostDetailsUserListModelImpl;
import com.valnora.laifucun.view.IPostDetailsUserListView;

public class PostDetailsUserListVM implements BaseLoadListener {
    private static final String TAG = "PostDetailsUserListVM";
    private Context mContext;
    private IPostDetailsUserListView mView;
    private IPostDetailsUserListModel mModel;
    /**
     * Only ever set to 0, so loadStart always tells the view 0.
     */
    private int loadType;
    public PostDetailsUserListVM(Context context, IPostDetailsUserListView view){
        this.mContext = context;
        this.mModel = new PostDetailsUserListModelImpl();
        this.mView = view;
    }

    /**
     * All three values are sent as strings: userId goes out under "user_id", and the page argument
     * p keeps its own key "p".
     */
    public void getPostDetailsUserListData(String userId, String post_id, String p) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        object.put("post_id", post_id);
        object.put("p", p);
        String json = JsonMananger.beanToJson(object);
        this.mModel.loadPostDetailsUserListData(json, this);
    }

    @Override
    public void loadSuccess(Object data, String msg) {
        // The cast expects a PostDetailsUserListBean. A different non-null object throws
        // ClassCastException after the dialog has been closed, and the view is not called.
        DialogHelper.getInstance().close();
        mView.loadDetailsComplete((PostDetailsUserListBean) data, msg);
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
}
