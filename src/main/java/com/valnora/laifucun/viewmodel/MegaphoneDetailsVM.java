/*
 * Handles a megaphone article screen: loading details, paging its comments, deleting, liking and
 * posting a comment. Each method builds a small JSON body keyed by user_id and article_id and
 * hands it to MegaphoneDetailsModelImpl with this object as the MegaphoneDetailsLoadListener. The
 * listener interface declares many result callbacks, but only six forward to the view: details,
 * list, delete, zan, comment and zan-ping. Each of those six first closes the DialogHelper
 * progress dialog and then passes the bean or message on. Load start and failures go straight to
 * the view with no dialog handling.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.DaojishiBean;
import com.valnora.laifucun.bean.ImageTextDetailsGuanliTgTypeListBean;
import com.valnora.laifucun.bean.ImageTextDetailsJubaoMsgListBean;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;
import com.valnora.laifucun.bean.MegaphoneDetailsBean;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.MegaphoneDetailsLoadListener;
import com.valnora.laifucun.model.IMegaphoneDetailsModel;
import com.valnora.laifucun.model.MegaphoneDetailsModelImpl;
import com.valnora.laifucun.view.IMegaphoneDetailsView;

public class MegaphoneDetailsVM implements MegaphoneDetailsLoadListener {
    private static final String TAG = MegaphoneDetailsVM.class
            .getSimpleName();
    private Context mContext;
    /**
     * Created once in the constructor; every request from this instance shares it.
     */
    private IMegaphoneDetailsModel mMl;

    private IMegaphoneDetailsView mView;
    /**
     * Every request method sets this to 0 before calling the model, so loadStart reports whatever
     * the latest request stored.
     */
    private int loadType;

    /**
     * @param context 上下文
     * @param view    IMegaphoneDetailsView
     */
    public MegaphoneDetailsVM(Context context, IMegaphoneDetailsView view) {
        mContext = context;
        mMl = new MegaphoneDetailsModelImpl();
        mView = view;
    }
    /**
     * The reply arrives in loadDetailsData as a MegaphoneDetailsBean.
     */
    public void getDetails(String user_id,String article_id) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("user_id", user_id);
        object.put("article_id", article_id);
        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mMl.getDetailsData(json, this);
    }
    /**
     * Same keys as getDetails plus page p; the comment page comes back in loadListData as a
     * MegaphoneCommentListBean.
     */
    public void getList(String user_id,String article_id, String p) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("user_id", user_id);
        object.put("article_id", article_id);
        object.put("p", p);
        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mMl.getListData(json, this);
    }
    /**
     * Its body is identical to getDetails and getZan; the model method chosen is the only
     * difference between these requests, and the reply comes back in loadDelData.
     */
    public void getDel(String user_id, String article_id) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("user_id", user_id);
        object.put("article_id", article_id);
        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mMl.getDelData(json, this);
    }
    /**
     * Same body as getDel; the message-only reply arrives in loadZanData.
     */
    public void getZan(String user_id, String article_id) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("user_id", user_id);
        object.put("article_id", article_id);
        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mMl.getZanData(json, this);
    }
    /**
     * parent_id is always the string "0", so this method cannot send any other parent; the detail
     * text goes out unmodified and the reply arrives in loadCommentData.
     */
    public void submitComment(String user_id,String article_id,String detail) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("user_id", user_id);
        object.put("article_id", article_id);
        object.put("parent_id", "0");
        object.put("detail", detail);
        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mMl.getCommentData(json, this);
    }
    @Override
    public void loadSuccess(Object object, String msg) {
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
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {
    }


    @Override
    public void loadDetailsData(MegaphoneDetailsBean megaphoneDetailsBean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadDetailsData(megaphoneDetailsBean,msg);
    }

    @Override
    public void loadListData(MegaphoneCommentListBean megaphoneCommentListBean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadListData(megaphoneCommentListBean,msg);
    }

    @Override
    public void loadJubaoMsgListData(ImageTextDetailsJubaoMsgListBean imageTextDetailsJubaoMsgListBean, String msg) {

    }

    @Override
    public void loadDelData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadDelData(msg);
    }

    @Override
    public void loadZanData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadZanData(msg);
    }

    @Override
    public void loadCommentData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadCommentData(msg);
    }

    @Override
    public void loadZanPingData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadZanPingData(msg);
    }

    @Override
    public void loadGuanData(String msg) {

    }

    @Override
    public void loadCangData(String msg) {

    }

    @Override
    public void loadShareData(String msg) {

    }

    @Override
    public void loadDelPingData(String msg) {

    }

    @Override
    public void loadGuanliTgData(String msg) {

    }

    @Override
    public void loadGuanliJjData(String msg) {

    }

    @Override
    public void loadDaojishiData(DaojishiBean daojishiBean, String msg) {

    }

    @Override
    public void loadNoLikeData(String msg) {

    }

    @Override
    public void loadShopData(PreferredStoreMyShopBean preferredStoreMyShopBean, String msg) {

    }

    @Override
    public void loadTgTypeData(ImageTextDetailsGuanliTgTypeListBean imageTextDetailsGuanliTgTypeListBean, String msg) {

    }

    @Override
    public void loadEndBoData(String msg) {

    }

    @Override
    public void loadGuanliJbData(String msg) {

    }
}
