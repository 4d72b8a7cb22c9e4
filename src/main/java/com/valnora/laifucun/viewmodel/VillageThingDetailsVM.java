/*
 * Backs the 乡土往事 article detail screen with four requests: the article itself, a page of its
 * comments, a zan for it, and a new comment. Each request method sets loadType to 0 and sends
 * user_id and article_id, plus p or content where needed. The values go as a fastjson JSONObject
 * serialised by JsonMananger, with this object passed to the model as listener. Four success
 * callbacks, one per kind of result, each close the DialogHelper dialog and then call the matching
 * view method. Failures and loadStart are shared by all four and carry nothing that says which
 * request they belong to.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.VillageThingDetailsBean;
import com.valnora.laifucun.bean.VillageThingDetailsCommentBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.VillageThingDetailsLoadListener;
import com.valnora.laifucun.model.IVillageThingDetailsModel;
import com.valnora.laifucun.model.VillageThingDetailsModelImpl;
import com.valnora.laifucun.view.IVillageThingDetailsView;

/**
 * 乡土往事详情界面
 */
public class VillageThingDetailsVM implements VillageThingDetailsLoadListener {
    private static final String TAG = VillageThingDetailsVM.class.getSimpleName();
    private Context mContext;
    private IVillageThingDetailsView mView;
    private IVillageThingDetailsModel mMl;

    /**
     * Always 0 when loadStart reads it, since every request method sets it to 0 first. The view
     * therefore cannot tell the four requests apart by it.
     */
    private int loadType;

    public VillageThingDetailsVM(Context context, IVillageThingDetailsView view) {
        this.mContext = context;
        this.mMl = new VillageThingDetailsModelImpl();
        this.mView = view;
    }

    public void getVillageThingDetailsData(String uid, String artid) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", uid);
        obj.put("article_id", artid);
        String param = JsonMananger.beanToJson(obj);
        mMl.loadVillageThingDetailsData(param, this);
    }

    public void getVillageThingDetailsCommentData(String uid, String artid, String p) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", uid);
        obj.put("article_id", artid);
        obj.put("p", p);
        String param = JsonMananger.beanToJson(obj);
        mMl.loadVillageThingDetailsCommentData(param, this);
    }

    /**
     * Sends the same two keys as getVillageThingDetailsData but calls loadZanData; the result
     * message returns through loadSuccessZan.
     */
    public void getZanData(String uid, String artid) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", uid);
        obj.put("article_id", artid);
        String param = JsonMananger.beanToJson(obj);
        mMl.loadZanData(param, this);
    }

    /**
     * The comment text goes out under content. After loadSuccessSubmitComment the view is told,
     * but this class does not reload the comment list itself.
     */
    public void getSubmitCommentData(String uid, String artid, String val_desc) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", uid);
        obj.put("article_id", artid);
        obj.put("content", val_desc);
        String param = JsonMananger.beanToJson(obj);
        mMl.loadSubmitCommentData(param, this);
    }

    @Override
    public void loadSuccess(Object obj, String msg) {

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
    public void loadSuccessVillageThingDetails(VillageThingDetailsBean bean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadVillageThingDetailsComplete(bean);
    }

    @Override
    public void loadSuccessVillageThingDetailsComment(VillageThingDetailsCommentBean bean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadCommentsComplete(bean);
    }

    @Override
    public void loadSuccessZan(String msg) {
        DialogHelper.getInstance().close();
        mView.loadZanComplete(msg);
    }

    @Override
    public void loadSuccessSubmitComment(String msg) {
        DialogHelper.getInstance().close();
        mView.loadSubmitCommentComplete(msg);
    }

}
