/*
 * Drives a post details screen through a single PostDetailsModelImpl. Six request methods each
 * build a fastjson JSONObject, turn it into a string with JsonMananger.beanToJson, and call their
 * own model method with this object as the listener. Replies come back through typed callbacks,
 * one per request kind, and each closes the DialogHelper dialog before calling its own
 * IPostDetailsView method. The generic loadSuccess, start and failure callbacks forward to the
 * view without touching the dialog. All requests share loadType, which is always 0.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.PostDetailsBean;
import com.valnora.laifucun.bean.PostDetailsCommentBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.PostDetailsLoadListener;
import com.valnora.laifucun.model.IPostDetailsModel;
import com.valnora.laifucun.model.PostDetailsModelImpl;
import com.valnora.laifucun.view.IPostDetailsView;

public class PostDetailsVM implements PostDetailsLoadListener {
    private static final String TAG = "PostDetailsVM";
    private Context mContext;
    private IPostDetailsView mView;
    private IPostDetailsModel mModel;
    /**
     * Shared by all six requests. Each one resets it to 0 and nothing sets another value, so
     * loadStart always passes 0.
     */
    private int loadType;

    public PostDetailsVM(Context context, IPostDetailsView view) {
        this.mContext = context;
        this.mModel = new PostDetailsModelImpl();
        this.mView = view;
    }

    /**
     * Sends user_id and post_id. The callback named for this result is loadSuccessDetails, which
     * gives the view a PostDetailsBean.
     */
    public void getPostDetails(String userId, String post_id) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        object.put("post_id", post_id);
        String json = JsonMananger.beanToJson(object);
        this.mModel.loadPostDetailsData(json, this);
    }

    /**
     * The page argument goes out under the key "p", not "page". Its callback,
     * loadSuccessCommentList, carries a PostDetailsCommentBean.
     */
    public void getPostDetailsCommentList(String userId, String post_id, String page) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        object.put("post_id", post_id);
        object.put("p", page);
        String json = JsonMananger.beanToJson(object);
        this.mModel.loadPostDetailsCommentListData(json, this);
    }

    /**
     * Uses the same two-key body as getPostDetails and only the model method differs. Its
     * callback, loadSuccessRedPacket, carries just a message.
     */
    public void getPostDetailsRedPacket(String userId, String post_id) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        object.put("post_id", post_id);
        String json = JsonMananger.beanToJson(object);
        this.mModel.loadPostDetailsRedPacketData(json, this);
    }

    /**
     * Uses the same two-key body again. Its callback, loadSuccessZan, carries only a message.
     */
    public void getPostDetailsZan(String userId, String post_id) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        object.put("post_id", post_id);
        String json = JsonMananger.beanToJson(object);
        this.mModel.loadPostDetailsZanData(json, this);
    }

    /**
     * content is sent as the given string next to the two ids. Its callback is loadSuccessComment.
     */
    public void getPostDetailsComment(String userId, String post_id, String content) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        object.put("post_id", post_id);
        object.put("content", content);
        String json = JsonMananger.beanToJson(object);
        this.mModel.loadPostDetailsCommentData(json, this);
    }

    /**
     * Uses user_id and b_user_id instead of post_id. The model method it calls shares its name
     * with this class's loadSuccessFollow, and that callback is what closes the dialog and calls
     * view.loadFollow.
     */
    public void getUserFollow(String userId, String b_user_id) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        object.put("b_user_id", b_user_id);
        String json = JsonMananger.beanToJson(object);
        this.mModel.loadSuccessFollow(json, this);
    }

    @Override
    public void loadSuccess(Object data, String msg) {
        mView.loadComplete(msg);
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
    public void loadSuccessDetails(PostDetailsBean data, String msg) {
        DialogHelper.getInstance().close();
        mView.loadDetailsComplete(data, msg);
    }

    @Override
    public void loadSuccessCommentList(PostDetailsCommentBean data, String msg) {
        DialogHelper.getInstance().close();
        mView.loadCommentListComplete(data, msg);
    }

    @Override
    public void loadSuccessRedPacket(String msg) {
        DialogHelper.getInstance().close();
        mView.loadRedPacketComplete(msg);
    }

    @Override
    public void loadSuccessZan(String msg) {
        DialogHelper.getInstance().close();
        mView.loadZanComplete(msg);
    }

    @Override
    public void loadSuccessComment(String msg) {
        DialogHelper.getInstance().close();
        mView.loadCommentComplete(msg);
    }

    @Override
    public void loadSuccessFollow(String msg) {
        DialogHelper.getInstance().close();
        mView.loadFollow(msg);
    }
}
