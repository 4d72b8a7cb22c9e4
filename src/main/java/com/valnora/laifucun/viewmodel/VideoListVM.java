/*
 * Backs a video feed screen through twenty request methods, covering feed lists, three levels of
 * comment posting, comment lists, Zan, Cang, follow, share and several single-purpose requests,
 * all sent to VideoListModelImpl. Every request method follows one pattern: reset loadType to 0,
 * fill a fastjson JSONObject, serialize it with JsonMananger and call one model method with this
 * as listener. The listener has a typed callback per kind of reply, such as loadListData with a
 * HomeNewTongchengListBean or loadMsgListData with a MegaphoneCommentListBean. Success callbacks
 * close the DialogHelper singleton before notifying the view; failure callbacks only forward the
 * error.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.DaojishiBean;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.VideoListLoadListener;
import com.valnora.laifucun.model.IVideoListModel;
import com.valnora.laifucun.model.VideoListModelImpl;
import com.valnora.laifucun.view.IVideoListView;

public class VideoListVM implements VideoListLoadListener {

    private static final String TAG = "VideoListVM";

    private Context mContext;
    private IVideoListModel mMl;
    private IVideoListView mView;
    private int loadType;

    public VideoListVM(Context context, IVideoListView view) {
        mContext = context;
        mMl = new VideoListModelImpl();
        mView = view;
    }

    public void getDaojishi(String user_id, String article_id, String time) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", user_id);
        jo.put("article_id", article_id);
        jo.put("time", time);

        String json = JsonMananger.beanToJson(jo);
        mMl.loadDaojishiData(json, this);
    }

    /**
     * The share record uses a fixed type "5" and carries the article id under key "id" rather than
     * "article_id".
     */
    public void getShareGx(String user_id, String article_id) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", user_id);
        jo.put("id", article_id);
        jo.put("type", "5");

        String json = JsonMananger.beanToJson(jo);
        mMl.loadShareData(json, this);
    }

    /**
     * Same follow body as the profile view models: the other user's id goes under "b_user_id".
     */
    public void getUserFollow(String user_id, String b_user_id) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", user_id);
        jo.put("b_user_id", b_user_id);

        String json = JsonMananger.beanToJson(jo);
        mMl.loadSuccessFollow(json, this);
    }

    /**
     * p is the page and count_page is sent alongside it; unlike the other feed variants, no
     * article id is included.
     */
    public void getVideoListJingXuan(String userid, String page, String count_page) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", userid);
        jo.put("p", page);
        jo.put("count_page", count_page);

        String json = JsonMananger.beanToJson(jo);
        mMl.getListData(json, this);
    }

    /**
     * Builds the widest feed query, with eight keys in all: districtcode is sent as "ad_code" and
     * id as "article_id", while huati_id, is_guan and area_id keep their own names.
     */
    public void getVideoListById(String userid, String page, String count_page, String id, String huati_id, String districtcode, String is_guan, String area_id) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", userid);
        jo.put("p", page);
        jo.put("count_page", count_page);
        jo.put("article_id", id);
        jo.put("huati_id", huati_id);
        jo.put("ad_code", districtcode);
        jo.put("is_guan", is_guan);
        jo.put("area_id", area_id);

        String json = JsonMananger.beanToJson(jo);
        mMl.getListByIdData(json, this);
    }

    /**
     * Sends only user_id, p and article_id. getVideoListByUserHomeCangZan adds cang and zan to the
     * same three keys and calls a different model method.
     */
    public void getVideoListByUserHomeDongtai(String userid, String page, String id) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", userid);
        jo.put("p", page);
        jo.put("article_id", id);

        String json = JsonMananger.beanToJson(jo);
        mMl.getListByUserHomeDongtaiData(json, this);
    }

    public void getVideoListByUserHomeCangZan(String userid, String page, String id, String cang, String zan) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", userid);
        jo.put("p", page);
        jo.put("article_id", id);
        jo.put("cang", cang);
        jo.put("zan", zan);

        String json = JsonMananger.beanToJson(jo);
        mMl.getListByUserHomeCangZanData(json, this);
    }

    /**
     * Two separate ids are sent, article_id and id, both exactly as the caller passes them.
     */
    public void getVideoListByContentRanking(String userid, String page, String article_id, String id) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", userid);
        jo.put("p", page);
        jo.put("article_id", article_id);
        jo.put("id", id);

        String json = JsonMananger.beanToJson(jo);
        mMl.getListByContentRankingData(json, this);
    }

    /**
     * getZan sends the article id; getZanPing targets a comment instead, with comment_id and
     * to_user_id.
     */
    public void getZan(String userid, String id) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", userid);
        jo.put("article_id", id);

        String json = JsonMananger.beanToJson(jo);
        mMl.getZanData(json, this);
    }

    public void getZanPing(String userid, String comment_id, String to_user_id) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", userid);
        jo.put("comment_id", comment_id);
        jo.put("to_user_id", to_user_id);

        String json = JsonMananger.beanToJson(jo);
        mMl.getZanPingData(json, this);
    }

    /**
     * getCang sends a fixed type "1" together with the article id.
     */
    public void getCang(String userid, String id) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", userid);
        jo.put("article_id", id);
        jo.put("type", "1");

        String json = JsonMananger.beanToJson(jo);
        mMl.loadCangData(json, this);
    }

    //提交评论
    public void submitComment(String userid, String id, String content) throws HttpException {
        // Top-level comment: parent_id is fixed at "0" and level at "1", and no bei_user_id is
        // sent.
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", userid);
        jo.put("article_id", id);
        jo.put("parent_id", "0");
        jo.put("detail", content);
        jo.put("level", "1");

        String json = JsonMananger.beanToJson(jo);
        mMl.getCommentData(json, this);
    }

    //提交评论 回复
    public void submitCommentByHuifu(String userid, String id, String content, String parent_id,String bei_user_id) throws HttpException {
        // Level "2": parent_id and bei_user_id both come from the caller.
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", userid);
        jo.put("article_id", id);
        jo.put("parent_id", parent_id);
        jo.put("detail", content);
        jo.put("level", "2");
        jo.put("bei_user_id", bei_user_id);

        String json = JsonMananger.beanToJson(jo);
        mMl.getCommentData(json, this);
    }
    //提交评论 回复的评论
    public void submitCommentByHuifuByHuifu(String userid, String id, String content, String parent_id,String bei_user_id) throws HttpException {
        // The level "3" body matches the level "2" body key for key, with only the level value
        // different. All three comment levels use the same getCommentData model call.
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", userid);
        jo.put("article_id", id);
        jo.put("parent_id", parent_id);
        jo.put("detail", content);
        jo.put("level", "3");
        jo.put("bei_user_id", bei_user_id);

        String json = JsonMananger.beanToJson(jo);
        mMl.getCommentData(json, this);
    }

    /**
     * getMsgList and getMsgListByHuifu build identical bodies (user_id, article_id, p) and differ
     * only in the model method they call.
     */
    public void getMsgList(String userid, String id, String page) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", userid);
        jo.put("article_id", id);
        jo.put("p", page);

        String json = JsonMananger.beanToJson(jo);
        mMl.getMsgListData(json, this);
    }

    /**
     * from_userid is sent under "user_id", the same key getMsgList fills with its own userid.
     */
    public void getMsgListByHuifu(String from_userid, String id, String page) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", from_userid);
        jo.put("article_id", id);
        jo.put("p", page);

        String json = JsonMananger.beanToJson(jo);
        mMl.getMsgListByHuifuData(json, this);
    }

    /**
     * Key names differ from the parameters: to_user_id goes under "bu_user_id" and id under
     * "type_id".
     */
    public void geNoLike(String userid, String to_user_id, String id) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", userid);
        jo.put("bu_user_id", to_user_id);
        jo.put("type_id", id);

        String json = JsonMananger.beanToJson(jo);
        mMl.loadNoLikeData(json, this);
    }

    /**
     * Sends user_id and article_id; the listener's loadShopData takes a PreferredStoreMyShopBean.
     */
    public void getShopData(String userid, String articleId) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", userid);
        jo.put("article_id", articleId);

        String json = JsonMananger.beanToJson(jo);
        mMl.loadShopData(json, this);
    }

    /**
     * Sends only user_id and comment_id, with no article id.
     */
    public void getDelPing(String userid, String commentId) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", userid);
        jo.put("comment_id", commentId);

        String json = JsonMananger.beanToJson(jo);
        mMl.loadDelPingData(json, this);
    }

    /**
     * easyId is sent under key "article_id".
     */
    public void getEndBoData(String userid, String easyId) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", userid);
        jo.put("article_id", easyId);

        String json = JsonMananger.beanToJson(jo);
        mMl.loadEndBoData(json, this);
    }

    /**
     * Always reports 0, since every request method in this class resets loadType first.
     */
    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {
    }

    /**
     * Left empty, so a generic loadSuccess call changes neither the view nor the dialog.
     */
    @Override
    public void loadSuccess(Object result, String info) {
    }

    /**
     * Each typed success callback from here down closes the DialogHelper singleton before
     * notifying the view, so the dialog is gone by the time the view updates.
     */
    @Override
    public void loadListData(HomeNewTongchengListBean result, String info) {
        DialogHelper.getInstance().close();
        mView.loadListData(result,info);
    }

    @Override
    public void loadMsgListData(MegaphoneCommentListBean result, String info) {
        DialogHelper.getInstance().close();
        mView.loadMsgListData(result,info);
    }

    /**
     * Zan replies carry a plain string result rather than a bean, and it is passed straight to the
     * view.
     */
    @Override
    public void loadZanData(String result) {
        DialogHelper.getInstance().close();
        mView.loadZanData(result);
    }

    @Override
    public void loadCommentData(String info) {
        DialogHelper.getInstance().close();
        mView.loadCommentData(info);
    }

    @Override
    public void loadGuanData(String info) {
        DialogHelper.getInstance().close();
        mView.loadGuanData(info);
    }

    @Override
    public void loadCangData(String info) {
        DialogHelper.getInstance().close();
        mView.loadCangData(info);
    }

    @Override
    public void loadDaojishiData(DaojishiBean result, String info) {
        DialogHelper.getInstance().close();
        mView.loadDaojishiData(result,info);
    }

    @Override
    public void loadNoLikeData(String info) {
        DialogHelper.getInstance().close();
        mView.loadNoLikeData(info);
    }

    @Override
    public void loadShopData(PreferredStoreMyShopBean result, String info) {
        DialogHelper.getInstance().close();
        mView.loadShopData(result,info);
    }

    @Override
    public void loadDelPingData(String info) {
        DialogHelper.getInstance().close();
        mView.loadDelPingData(info);
    }

    /**
     * Only closes the dialog; IVideoListView is not called, so getEndBoData produces no view
     * callback on success.
     */
    @Override
    public void loadEndBoData(String info) {
        DialogHelper.getInstance().close();
    }

    @Override
    public void loadZanPingData(String info) {
        DialogHelper.getInstance().close();
        mView.loadZanPingData(info);
    }

    /**
     * Failures do not call DialogHelper.close; in this class only the success callbacks do.
     */
    @Override
    public void loadFailure(String error) {
        mView.loadFailure(error);
    }

    @Override
    public void loadFailureDialog(String error) {
        mView.loadFailureDialog(error);
    }
}
