/*
 * Loads the comment pages for one 乡土往事 article and posts new comments to it. Both requests
 * identify the article by article_id and set loadType to 0. Each is serialised from a fastjson
 * JSONObject with JsonMananger and goes to the model, with this object as listener. Comment pages
 * return through loadSuccessVillageThingDetailsComment and the posting result through
 * loadSuccessSubmitComment. Both close the DialogHelper dialog before calling the view. The same
 * two requests also appear in VillageThingDetailsVM, so a change to their keys may need repeating
 * there.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.VillageThingDetailsCommentBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.VillageThingDetailsCommentListLoadListener;
import com.valnora.laifucun.model.IVillageThingDetailsCommentListModel;
import com.valnora.laifucun.model.VillageThingDetailsModelCommentListImpl;
import com.valnora.laifucun.view.IVillageThingDetailsCommentListView;

/**
 * 乡土往事详情评论界面
 */
public class VillageThingDetailsCommentListVM implements VillageThingDetailsCommentListLoadListener {
    private static final String TAG = VillageThingDetailsCommentListVM.class.getSimpleName();
    private Context mContext;
    private IVillageThingDetailsCommentListView mView;
    private IVillageThingDetailsCommentListModel mMl;
    private int loadType;


    public VillageThingDetailsCommentListVM(Context context, IVillageThingDetailsCommentListView view) {
        this.mContext = context;
        this.mMl = new VillageThingDetailsModelCommentListImpl();
        this.mView = view;
    }

    /**
     * artid is sent as article_id and p as the page value, neither checked.
     */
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
     * The comment text val_desc is sent under content; the model reports back in
     * loadSuccessSubmitComment.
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
    public void loadSuccessVillageThingDetailsComment(VillageThingDetailsCommentBean bean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadCommentsComplete(bean);
    }

    @Override
    public void loadSuccessSubmitComment(String msg) {
        DialogHelper.getInstance().close();
        mView.loadSubmitCommentComplete(msg);
    }

}
