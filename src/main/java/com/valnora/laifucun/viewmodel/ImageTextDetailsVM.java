/*
 * Turns each request call for an article detail screen into a flat JSON parameter string and hands
 * it to a MegaphoneDetailsModelImpl. Each string is keyed by user_id plus an article, comment or
 * user id. Every request passes this object as the listener, so the model's answers come back
 * through the MegaphoneDetailsLoadListener callbacks below. Most typed callbacks close the shared
 * DialogHelper dialog and then pass the bean and message unchanged to the IImageTextDetailsView.
 * The only state the requests and callbacks share is loadType, which each request writes before
 * calling the model and loadStart reads.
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
import com.valnora.laifucun.view.IImageTextDetailsView;

public class ImageTextDetailsVM implements MegaphoneDetailsLoadListener {
    @SuppressWarnings("unused")
    private static final String TAG = "ImageTextDetailsVM";
    /**
     * Every request method in this class sets this to 0 before calling the model, and only
     * loadStart reads it, so the view's loadStart always receives 0 from this class.
     */
    private int loadType;
    /**
     * Created once per instance in the constructor; each request passes this VM as the listener,
     * so the VM and its model are paired for their whole lifetime.
     */
    private IMegaphoneDetailsModel mMl;
    private Context mContext;
    private IImageTextDetailsView mView;

    /**
     * The view must be non-null before any request runs, because every failure and start callback
     * dereferences mView.
     */
    public ImageTextDetailsVM(Context context, IImageTextDetailsView view) {
        this.mContext = context;
        this.mMl = new MegaphoneDetailsModelImpl();
        mView = view;
    }


    /**
     * Sends user_id, id and a fixed type of "5". Its callback, loadShareData, only closes the
     * dialog and passes nothing on to the view.
     */
    public void getShareGx(String user_id, String id) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("id", id);
        params.put("type", "5");
        // The JSONObject is serialised to a string here; a HttpException from this call or from
        // the model call is not caught in this class and reaches the caller.
        String data = JsonMananger.beanToJson(params);
        mMl.loadShareData(data, this);
    }

    /**
     * Builds exactly the same user_id and article_id body as getDetails; the two differ only in
     * which model method receives it.
     */
    public void getDetails1(String user_id, String article_id) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("article_id", article_id);
        String data = JsonMananger.beanToJson(params);
        mMl.getDetailsData1(data, this);
    }
    public void getDetails(String user_id, String article_id) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("article_id", article_id);
        String data = JsonMananger.beanToJson(params);
        mMl.getDetailsData(data, this);
    }

    /**
     * Keyed by b_user_id rather than an article id, and sent to the model's loadSuccessFollow.
     */
    public void getUserFollow(String user_id, String b_user_id) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("b_user_id", b_user_id);
        String data = JsonMananger.beanToJson(params);
        mMl.loadSuccessFollow(data, this);
    }

    @Override
    public void loadSuccess(Object data, String message) {
    }

    /**
     * The page value p is forwarded as the caller gives it; this class keeps no page counter, so
     * the caller tracks which page comes next.
     */
    public void getList(String user_id, String article_id, String p) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("article_id", article_id);
        params.put("p", p);
        String data = JsonMananger.beanToJson(params);
        mMl.getListData(data, this);
    }
    /**
     * Same three fields as getList, routed to getListByHuifuData instead of getListData.
     */
    public void getListByHuifu(String user_id, String article_id, String p) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("article_id", article_id);
        params.put("p", p);
        String data = JsonMananger.beanToJson(params);
        mMl.getListByHuifuData(data, this);
    }

    public void getDel(String user_id, String article_id) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("article_id", article_id);
        String data = JsonMananger.beanToJson(params);
        mMl.getDelData(data, this);
    }

    public void getZan(String user_id, String article_id) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("article_id", article_id);
        String data = JsonMananger.beanToJson(params);
        mMl.getZanData(data, this);
    }
    /**
     * Keyed by comment_id and to_user_id instead of article_id, so it targets a single comment
     * rather than the article.
     */
    public void getZanPing(String user_id, String comment_id,String to_user_id) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("comment_id", comment_id);
        params.put("to_user_id", to_user_id);
        String data = JsonMananger.beanToJson(params);
        mMl.getZanPingData(data, this);
    }

    /**
     * Adds a fixed type of "1" to the usual user_id and article_id pair.
     */
    public void getCang(String user_id, String article_id) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("article_id", article_id);
        params.put("type", "1");
        String data = JsonMananger.beanToJson(params);
        mMl.loadCangData(data, this);
    }

    /**
     * Top-level entry: parent_id is fixed to "0" and level to "1". The two methods below post to
     * the same getCommentData and differ only in level, parent_id and bei_user_id.
     */
    public void submitComment(String user_id, String article_id, String detail) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("article_id", article_id);
        params.put("parent_id", "0");
        params.put("detail", detail);
        params.put("level", "1");
        String data = JsonMananger.beanToJson(params);
        mMl.getCommentData(data, this);
    }
    /**
     * Level "2" entry. For example, with parent_id "12" and bei_user_id "7" the body carries level
     * "2", parent_id "12" and bei_user_id "7" alongside user_id, article_id and detail.
     */
    public void submitCommentByHuifu(String user_id, String article_id, String detail, String parent_id,String bei_user_id) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("article_id", article_id);
        params.put("parent_id", parent_id);
        params.put("detail", detail);
        params.put("level", "2");
        params.put("bei_user_id", bei_user_id);
        String data = JsonMananger.beanToJson(params);
        mMl.getCommentData(data, this);
    }

    /**
     * Identical to submitCommentByHuifu except that level is "3"; the caller supplies the correct
     * parent_id for that depth.
     */
    public void submitCommentByHuifuByHuifu(String user_id, String article_id, String detail, String parent_id,String bei_user_id) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("article_id", article_id);
        params.put("parent_id", parent_id);
        params.put("detail", detail);
        params.put("level", "3");
        params.put("bei_user_id", bei_user_id);
        String data = JsonMananger.beanToJson(params);
        mMl.getCommentData(data, this);
    }

    /**
     * Identifies its target only by comment_id, so no article_id is sent.
     */
    public void getDelPing(String user_id, String comment_id) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("comment_id", comment_id);
        String data = JsonMananger.beanToJson(params);
        mMl.loadDelPingData(data, this);
    }

    /**
     * Sends type "1" together with tag_type; getGuanliJj sends type "2" to a different model
     * method.
     */
    public void getGuanliTg(String user_id, String article_id,String tag_type) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("type", "1");
        params.put("article_id", article_id);
        params.put("tag_type", tag_type);
        String data = JsonMananger.beanToJson(params);
        mMl.loadGuanliTgData(data, this);
    }

    /**
     * Sends type "2" plus jujue_id and jujue_reason, both passed through as given.
     */
    public void getGuanliJj(String user_id,String article_id,String jujue_id,String jujue_reason) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("type", "2");
        params.put("article_id", article_id);
        params.put("jujue_id", jujue_id);
        params.put("jujue_reason", jujue_reason);
        String data = JsonMananger.beanToJson(params);
        mMl.loadGuanliJjData(data, this);
    }
    /**
     * The time value is forwarded as a string without parsing or range checks.
     */
    public void getDaojishi(String user_id, String article_id , String time) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("article_id", article_id);
        params.put("time", time);
        String data = JsonMananger.beanToJson(params);
        mMl.loadDaojishiData(data, this);
    }
    /**
     * Keyed by bu_user_id and type_id instead of an article id.
     */
    public void geNoLike(String user_id, String bu_user_id ,String type_id) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("bu_user_id", bu_user_id);
        params.put("type_id", type_id);
        String data = JsonMananger.beanToJson(params);
        mMl.loadNoLikeData(data, this);
    }

    public void getShopData(String user_id, String article_id) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("article_id", article_id);
        String data = JsonMananger.beanToJson(params);
        mMl.loadShopData(data, this);
    }

    /**
     * Needs only user_id; the result comes back as an ImageTextDetailsGuanliTgTypeListBean through
     * loadTgTypeData.
     */
    public void getTgTypeData(String user_id) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);

        String data = JsonMananger.beanToJson(params);
        mMl.loadTgTypeData(data, this);
    }

    /**
     * The second argument, named message, is sent under the key article_id.
     */
    public void getEndBoData(String user_id, String message) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("article_id", message);

        String data = JsonMananger.beanToJson(params);
        mMl.loadEndBoData(data, this);
    }

    /**
     * Paged like getList: p is passed through unchanged and the caller tracks the page.
     */
    public void getJubaoMsgList(String user_id, String article_id ,String p) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("article_id", article_id);
        params.put("p", p);
        String data = JsonMananger.beanToJson(params);
        mMl.getJubaoMsgListData(data, this);
    }

    /**
     * The status string is forwarded as given.
     */
    public void getGuanliJbData(String user_id, String article_id , String status) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("article_id", article_id);
        params.put("status", status);
        String data = JsonMananger.beanToJson(params);
        mMl.loadGuanliJbData(data, this);
    }




    /**
     * Forwards the message to the view; unlike the typed success callbacks, it does not close the
     * DialogHelper dialog.
     */
    @Override
    public void loadFailure(String message) {
        mView.loadFailure(message);
    }

    @Override
    public void loadFailureDialog(String message) {
        mView.loadFailureDialog(message);
    }

    /**
     * Reports the loadType written by the request that triggered this load.
     */
    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    /**
     * The typed callbacks from here on follow one order: close the shared dialog first, then hand
     * the result to the view.
     */
    @Override
    public void loadDetailsData(MegaphoneDetailsBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadDetailsData(data,message);
    }

    @Override
    public void loadListData(MegaphoneCommentListBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData(data,message);
    }

    @Override
    public void loadJubaoMsgListData(ImageTextDetailsJubaoMsgListBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadJubaoMsgListData(data, message);
    }

    @Override
    public void loadDelData(String message) {

    }
    @Override
    public void loadZanData(String message) {
        DialogHelper.getInstance().close();
        mView.loadZanData(message);
    }

    @Override
    public void loadCommentData(String message) {
        DialogHelper.getInstance().close();
        mView.loadCommentData(message);
    }

    @Override
    public void loadGuanData(String message) {
        DialogHelper.getInstance().close();
        mView.loadGuanData(message);
    }

    @Override
    public void loadCangData(String message) {
        DialogHelper.getInstance().close();
        mView.loadCangData(message);
    }

    /**
     * Only closes the dialog; the share result is not passed on to the view.
     */
    @Override
    public void loadShareData(String message) {
        DialogHelper.getInstance().close();
    }
    @Override
    public void loadDelPingData(String message) {
        DialogHelper.getInstance().close();
        mView.loadDelPingData(message);
    }

    @Override
    public void loadGuanliTgData(String message) {
        DialogHelper.getInstance().close();
        mView.loadGuanliTgData(message);
    }

    @Override
    public void loadGuanliJjData(String message) {
        DialogHelper.getInstance().close();
        mView.loadGuanliJjData(message);
    }

    /**
     * Passes the DaojishiBean and message through unchanged after closing the dialog.
     */
    @Override
    public void loadDaojishiData(DaojishiBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadDaojishiData(data,message);
    }

    @Override
    public void loadNoLikeData(String message) {
        DialogHelper.getInstance().close();
        mView.loadNoLikeData(message);
    }

    @Override
    public void loadShopData(PreferredStoreMyShopBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadShopData(data,message);
    }

    @Override
    public void loadTgTypeData(ImageTextDetailsGuanliTgTypeListBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadTgTypeData(data,message);
    }

    /**
     * Like loadShareData, this closes the dialog and forwards nothing to the view.
     */
    @Override
    public void loadEndBoData(String message) {
        DialogHelper.getInstance().close();

    }

    @Override
    public void loadGuanliJbData(String message) {
        DialogHelper.getInstance().close();
        mView.loadGuanliJbData(message);
    }

    @Override
    public void loadZanPingData(String message) {
        DialogHelper.getInstance().close();
        mView.loadZanPingData(message);
    }
}
