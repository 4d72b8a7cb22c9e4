/*
 * Sits between a release screen and a MegaphoneReleaseModelImpl. Each public request method packs
 * its arguments into a fastjson JSONObject, serializes it with JsonMananger.beanToJson, and hands
 * the string to the model with this object as the listener. Replies come back later through the
 * MegaphoneReleaseLoadListener callbacks, which forward results or failure messages to the
 * IMegaphoneReleaseView given at construction. Every request method sets loadType before calling
 * the model, and loadStart reports that value to the view; in this class it is always 0.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.MegaphoneTypeBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.MegaphoneReleaseLoadListener;
import com.valnora.laifucun.model.IMegaphoneReleaseModel;
import com.valnora.laifucun.model.MegaphoneReleaseModelImpl;
import com.valnora.laifucun.view.IMegaphoneReleaseView;

public class MegaphoneReleaseVM implements MegaphoneReleaseLoadListener {
    private static final String TAG = "MegaphoneReleaseVM";
    private Context mContext;
    private IMegaphoneReleaseModel mMl;
    private IMegaphoneReleaseView mView;
    /**
     * Value handed to mView.loadStart when the model signals a start. It holds whatever the most
     * recent request set, and every request here sets 0 just before calling the model.
     */
    private int loadType;

    /**
     * Creates its own MegaphoneReleaseModelImpl instead of receiving one, so each instance talks
     * to a separate model. The callbacks use mView without a null check, so the view passed here
     * must be non-null before any reply arrives.
     */
    public MegaphoneReleaseVM(Context mContext, IMegaphoneReleaseView mView) {
        this.mContext = mContext;
        mMl = new MegaphoneReleaseModelImpl();
        this.mView = mView;
    }

    /**
     * Only user_id goes into the body. The category list is not returned here; it arrives later in
     * loadListTypeData.
     */
    public void getListType(String user_id) throws HttpException {
        this.loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        // The model takes a JSON string, not the JSONObject, so every request serializes first and
        // passes the text on.
        String result = JsonMananger.beanToJson(obj);
        mMl.getListTypeData(result, this);
    }

    /**
     * Sends an empty JSON object, so the request carries no parameters. The token comes back
     * through loadQiNiuToken.
     */
    public void getQiNiuToken() throws HttpException {
        this.loadType = 0;
        JSONObject obj = new JSONObject();
        String result = JsonMananger.beanToJson(obj);
        mMl.getQiNiuTokenData(result, this);
    }

    /**
     * Posts a release with category, text, photos and the cun_id and quyu values, each put in as
     * given with no checks. This method and the two variants below all call getSubmitData, so all
     * three end in loadSubmitData.
     */
    public void submitReleaseData(String user_id, String cate_id, String detail, String photos, String cun_id, String quyu) throws HttpException {
        this.loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("cate_id", cate_id);
        obj.put("detail", detail);
        obj.put("photos", photos);
        obj.put("cun_id", cun_id);
        obj.put("quyu", quyu);

        String result = JsonMananger.beanToJson(obj);
        mMl.getSubmitData(result, this);
    }

    /**
     * Image variant on the same submit call as submitReleaseData. It sends title, topic,
     * coordinates, adcode and address in place of category and area, sets is_video to the string
     * "0", and passes guan_goods through unchanged.
     */
    public void submitReleaseData1(String user_id, String title, String detail, String photos,
                                  String huati_id, String longitude, String latitude,
                                  String adcode, String dizhi,String guan_goods) throws HttpException {
        this.loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("title", title);
        obj.put("detail", detail);
        obj.put("photos", photos);
        obj.put("huati_id", huati_id);
        obj.put("longitude", longitude);
        obj.put("latitude", latitude);
        obj.put("adcode", adcode);
        obj.put("dizhi", dizhi);
        obj.put("is_video", "0");
        obj.put("guan_goods", guan_goods);

        String result = JsonMananger.beanToJson(obj);
        mMl.getSubmitData(result, this);
    }


    /**
     * Video variant: the same fields as submitReleaseData1, but is_video is "1" and video_id and
     * cover_url are added. The three submit methods differ only in the JSON fields they send.
     */
    public void submitReleaseData2(String user_id, String title, String detail, String photos,
                                  String huati_id, String longitude, String latitude,
                                  String adcode, String dizhi, String video_id,
                                  String cover_url,String guan_goods) throws HttpException {
        this.loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("title", title);
        obj.put("detail", detail);
        obj.put("photos", photos);
        obj.put("huati_id", huati_id);
        obj.put("longitude", longitude);
        obj.put("latitude", latitude);
        obj.put("adcode", adcode);
        obj.put("dizhi", dizhi);
        obj.put("is_video", "1");
        obj.put("video_id", video_id);
        obj.put("cover_url", cover_url);
        obj.put("guan_goods", guan_goods);

        String result = JsonMananger.beanToJson(obj);
        mMl.getSubmitData(result, this);
    }

    /**
     * The body is empty; results for this screen reach the view only through the typed callbacks
     * further down.
     */
    @Override
    public void loadSuccess(Object obj, String msg) {

    }

    /**
     * Both failure callbacks forward the message unchanged and, unlike the success callbacks, do
     * not call DialogHelper close.
     */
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

    /**
     * The body is empty, so the end of a load causes no view update here.
     */
    @Override
    public void loadComplete() {

    }

    /**
     * Each success callback first calls close on the DialogHelper instance, then hands the parsed
     * result to the view, so the view always receives it after that close has run.
     */
    @Override
    public void loadListTypeData(MegaphoneTypeBean obj, String msg) {
        DialogHelper.getInstance().close();
        mView.loadListTypeData(obj, msg);
    }

    @Override
    public void loadQiNiuToken(QiNiuBean obj, String msg) {
        DialogHelper.getInstance().close();
        mView.loadQiNiuTokenComplete(obj, msg);
    }

    /**
     * All three submit methods end here, and the view receives only the message string.
     */
    @Override
    public void loadSubmitData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadReleaseComplete(msg);
    }

}
