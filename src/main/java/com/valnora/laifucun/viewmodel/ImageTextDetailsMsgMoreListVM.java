/*
 * Loads the full reply list under one comment, deletes a comment, and posts replies at two nesting
 * levels for the image-text details screen. Each request builds a fastjson body, serializes it
 * with JsonMananger and hands it to its own ImageTextDetailsMsgMoreListModelImpl with this as the
 * listener. Both reply methods share the model's getCommentData call and come back through
 * loadCommentData. The typed callbacks close the shared DialogHelper dialog and forward to the
 * IImageTextDetailsMsgMoreListView.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.valnora.laifucun.bean.MegaphoneCommentMoreListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.ImageTextDetailsMsgMoreListLoadListener;
import com.valnora.laifucun.model.IImageTextDetailsMsgMoreListModel;
import com.valnora.laifucun.model.ImageTextDetailsMsgMoreListModelImpl;
import com.valnora.laifucun.view.IImageTextDetailsMsgMoreListView;

public class ImageTextDetailsMsgMoreListVM implements ImageTextDetailsMsgMoreListLoadListener {
    private static final String TAG = ImageTextDetailsMsgMoreListVM.class.getSimpleName();
    private Context mContext;
    private IImageTextDetailsMsgMoreListModel mMl;
    private IImageTextDetailsMsgMoreListView mView;
    private int loadType;


    public ImageTextDetailsMsgMoreListVM(Context mContext, IImageTextDetailsMsgMoreListView mView) {
        this.mContext = mContext;
        this.mMl = new ImageTextDetailsMsgMoreListModelImpl();
        this.mView = mView;
    }


    public void getList(String user_id, String p, String comment_id) throws HttpException {
        loadType = 0;
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", user_id);
        obj.put("p", p);
        obj.put("comment_id", comment_id);
        String result = JsonMananger.beanToJson(obj);
        mMl.getListData(result, this);
    }


    /**
     * Only the user and the comment id are sent; the outcome comes back as a message through
     * loadDelPingData.
     */
    public void getDelPing(String user_id, String comment_id) throws HttpException {
        loadType = 0;
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", user_id);
        obj.put("comment_id", comment_id);
        String result = JsonMananger.beanToJson(obj);
        mMl.loadDelPingData(result, this);
    }


    /**
     * Sends a level-2 reply: the text goes under "detail", not "content", and parent_id ties it to
     * the comment being answered.
     */
    public void submitCommentByHuifu(String user_id, String article_id, String content, String parent_id) throws HttpException {
        loadType = 0;
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", user_id);

        obj.put("article_id", article_id);
        obj.put("parent_id", parent_id);
        obj.put("detail", content);
        obj.put("level", "2");


        String result = JsonMananger.beanToJson(obj);
        mMl.getCommentData(result, this);


    }

    /**
     * Sends a level-3 reply, the same body as submitCommentByHuifu plus bei_user_id for the user
     * being answered. Both go through getCommentData, so one callback, loadCommentData, handles
     * either level.
     */
    public void submitCommentByHuifuByHuifu(String user_id, String article_id, String content, String parent_id, String bei_user_id) throws HttpException {
        loadType = 0;
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", user_id);
        obj.put("article_id", article_id);
        obj.put("parent_id", parent_id);
        obj.put("detail", content);
        obj.put("level", "3");
        obj.put("bei_user_id", bei_user_id);


        String result = JsonMananger.beanToJson(obj);
        mMl.getCommentData(result, this);
    }


    @Override
    public void loadStart() {
        // Every request here sets loadType to 0, so the view always receives 0.
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {
    }

    /**
     * Left empty: list, comment and delete results each have a typed callback below.
     */
    @Override
    public void loadSuccess(Object data, String message) {
    }


    @Override
    public void loadListData(MegaphoneCommentMoreListBean bean, String messgae) {
        DialogHelper.getInstance().close();
        mView.loadListData(bean, messgae);
    }

    /**
     * Reports both level-2 and level-3 replies, since both submit methods share one model call.
     */
    @Override
    public void loadCommentData(String messgae) {
        DialogHelper.getInstance().close();
        mView.loadCommentData(messgae);
    }

    @Override
    public void loadDelPingData(String messgae) {
        DialogHelper.getInstance().close();
        mView.loadDelPingData(messgae);
    }

    @Override
    public void loadFailure(String result) {
        mView.loadFailure(result);

    }

    @Override
    public void loadFailureDialog(String result) {
        mView.loadFailureDialog(result);
    }
}
