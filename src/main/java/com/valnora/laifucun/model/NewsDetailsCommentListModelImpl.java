/*
 * Loads a news item's comment list and submits a new comment, both from a caller-built JSON body,
 * and reports to a NewsDetailsCommentLoadListener. Each request runs on the IO scheduler with
 * callbacks on the main thread. loadStart fires on subscription; code 200 goes to
 * loadSuccessNewsDetailsCommentList or loadSubmitPing, any other code to loadFailure with the
 * server msg, and thrown errors to loadFailureDialog. The submit call uses the same endpoint as
 * the submit call in NewsDetailsModelImpl; only the listener type differs.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.NewsDetailsCommentListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.NewsDetailsCommentLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class NewsDetailsCommentListModelImpl implements INewsDetailsCommentListModel{
    private static final String TAG = "NewsDetailsCommentListModelImpl";
    @Override
    public void loadNewsDetailsCommentListData(String json, final NewsDetailsCommentLoadListener<NewsDetailsCommentListBean> loadListener) {
        // Callbacks land on the main thread through observeOn, so the listener may update the list
        // view directly.
        HttpUtils.getNewsDetailsCommentListData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<NewsDetailsCommentListBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<NewsDetailsCommentListBean> resData) {
                        Log.e(TAG, "onNext: " );
                        if (200 == resData.getCode()) {
                            // The comment-list bean is passed on as received, without a null
                            // check.
                            loadListener.loadSuccessNewsDetailsCommentList(resData.getData(),resData.getMsg());
                        } else {
                            Log.e(TAG, "false: "+resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }
                });
    }

    @Override
    public void loadSubmitPingData(String json, final NewsDetailsCommentLoadListener loadListener) {
        HttpUtils.getNewsDetailsSubmitCommentData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: " );
                        if (200 == resData.getCode()) {
                            // Success reports only the server's msg. The new comment is not handed
                            // back, so showing it in the list takes a separate
                            // loadNewsDetailsCommentListData call.
                            loadListener.loadSubmitPing(resData.getMsg());
                        } else {
                            Log.e(TAG, "false: "+resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // The Throwable's text is only logged; the user sees a fixed network-error
                        // message.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }
                });
    }
}
