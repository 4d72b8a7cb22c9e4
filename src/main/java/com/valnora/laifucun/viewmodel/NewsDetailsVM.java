/*
 * Drives an article's detail screen: loading the article, liking it and posting a comment, with
 * the results shown on an INewsDetailsView. All three requests put user_id and article_id, plus
 * content for a comment, into a JSON object. They serialize it and send it to NewsDetailsModelImpl
 * with this object as listener. Each outcome has its own callback, loadSuccessNewsDetails, loadZan
 * or loadSubmitPing, which closes the DialogHelper dialog and then calls the matching view method.
 * The start and failure callbacks are common to all three requests.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.NewsDetailsBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.NewsDetailsLoadListener;
import com.valnora.laifucun.model.INewsDetailsModel;
import com.valnora.laifucun.model.NewsDetailsModelImpl;
import com.valnora.laifucun.view.INewsDetailsView;

//新闻模块
public class NewsDetailsVM implements NewsDetailsLoadListener {
    private static final String TAG = NewsDetailsVM.class.getSimpleName();
    private Context mContext;
    private INewsDetailsModel mMV;
    private INewsDetailsView mView;
    /**
     * Every request sets it to 0, so the view cannot tell the three requests apart from loadStart
     * alone.
     */
    private int loadType;

    public NewsDetailsVM(Context context, INewsDetailsView view) {
        mContext = context;
        mMV = new NewsDetailsModelImpl();
        mView = view;
    }

    //新闻详情
    public void getNewsDetailsData(String user_id, String article_id) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("article_id", article_id);
        String result = JsonMananger.beanToJson(obj);
        mMV.loadNewsDetailsData(result, this);
    }

    //新闻详情点赞
    public void getNewsDetailsZanData(String user_id, String article_id) throws HttpException {
        // Sends the same two fields as getNewsDetailsData. Only the model method differs
        // (loadZanData), and the reply arrives in loadZan.
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("article_id", article_id);
        String result = JsonMananger.beanToJson(obj);
        mMV.loadZanData(result, this);
    }

    //新闻详情提交评论
    public void getNewsDetailsSubmitCommentData(String user_id, String article_id, String content) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("article_id", article_id);
        obj.put("content", content);
        String result = JsonMananger.beanToJson(obj);
        mMV.loadSubmitPingData(result, this);
    }

    /**
     * Only forwards the message; the typed callbacks below carry the data and close the dialog.
     */
    @Override
    public void loadSuccess(Object o, String message) {
        mView.loadComplete(message);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFailure(String message) {
        mView.loadFailure(message);
    }

    @Override
    public void loadFailureDialog(String message) {
        mView.loadFailureDialog(message);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadSuccessNewsDetails(NewsDetailsBean newsDetailsBean, String message) {
        DialogHelper.getInstance().close();
        mView.loadNewsDetailsComplete(newsDetailsBean);
    }

    @Override
    public void loadZan(String message) {
        DialogHelper.getInstance().close();
        mView.loadZanComplete(message);
    }

    @Override
    public void loadSubmitPing(String message) {
        DialogHelper.getInstance().close();
        mView.loadSubmitPingComplete(message);
    }

}
