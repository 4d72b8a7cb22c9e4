/*
 * Loads the comment list of one article and posts new comments, reporting both to an
 * INewsDetailsCommentListView. Each request builds a JSON object from its fields, serializes it
 * and passes it with this object as listener to NewsDetailsCommentListModelImpl. The list returns
 * through loadSuccessNewsDetailsCommentList and a posted comment through loadSubmitPing. Each of
 * those callbacks closes the DialogHelper dialog before telling the view. loadStart and the
 * failure callbacks are shared by both requests.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.NewsDetailsCommentListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.NewsDetailsCommentLoadListener;
import com.valnora.laifucun.model.INewsDetailsCommentListModel;
import com.valnora.laifucun.model.NewsDetailsCommentListModelImpl;
import com.valnora.laifucun.view.INewsDetailsCommentListView;

//新闻评论模块
public class NewsDetailsCommentListVM implements NewsDetailsCommentLoadListener {
    private static final String TAG = NewsDetailsCommentListVM.class.getSimpleName();
    private Context mContext;
    private INewsDetailsCommentListModel mMV;
    private INewsDetailsCommentListView mView;
    /**
     * Both requests set it to 0, so loadStart reports 0 whichever one is running.
     */
    private int loadType;

    public NewsDetailsCommentListVM(Context context, INewsDetailsCommentListView view) {
        mContext = context;
        mMV = new NewsDetailsCommentListModelImpl();
        mView = view;
    }

    // 新闻详情评论列表
    public void getNewsDetailsCommentListData(String user_id, String article_id, String pn) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("article_id", article_id);
        // The page value goes under the key pn, not p as in the shop requests of this package.
        obj.put("pn", pn);
        String result = JsonMananger.beanToJson(obj);
        mMV.loadNewsDetailsCommentListData(result, this);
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
     * This generic success only forwards the message to loadComplete. Unlike the two typed
     * callbacks below, it leaves the DialogHelper dialog as it is.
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
    public void loadSuccessNewsDetailsCommentList(NewsDetailsCommentListBean newsDetailsCommentListBean, String message) {
        DialogHelper.getInstance().close();
        mView.loadNewsDetailsCommentListComplete(newsDetailsCommentListBean);
    }

    @Override
    public void loadSubmitPing(String message) {
        DialogHelper.getInstance().close();
        mView.loadSubmitPingComplete(message);
    }
}
