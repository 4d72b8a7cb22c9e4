/*
 * Serves the news-detail screen with three requests, each built from a caller-supplied JSON body:
 * loading the news details, the Zan request, and submitting a comment. All three run on the IO
 * scheduler, deliver callbacks on the main thread and call loadStart on subscription. Code 200
 * goes to loadSuccessNewsDetails, loadZan or loadSubmitPing; anything else goes to loadFailure
 * with the server msg, and thrown errors go to loadFailureDialog. The three share loadStart and
 * the failure callbacks, so one listener used for all of them cannot tell from those calls which
 * request they belong to.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.NewsDetailsBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.NewsDetailsLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class NewsDetailsModelImpl implements INewsDetailsModel{
    /**
     * Logcat tag for all three requests; their log lines don't name the method.
     */
    private static final String TAG = "NewsDetailsModelImpl";
    @Override
    public void loadNewsDetailsData(String json, final NewsDetailsLoadListener<NewsDetailsBean> loadListener) {
        // Subscribing on the IO scheduler keeps the HTTP work off the caller's thread; observeOn
        // returns callbacks to the main thread.
        HttpUtils.getNewsDetailsData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<NewsDetailsBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<NewsDetailsBean> resData) {
                        Log.e(TAG, "onNext: " );
                        if (200 == resData.getCode()) {
                            // Only code 200 succeeds; the details bean is passed on without a null
                            // check.
                            loadListener.loadSuccessNewsDetails(resData.getData(),resData.getMsg());
                        } else {
                            Log.e(TAG, "false: "+resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // A thrown error ends the stream, so onComplete below is not reached after
                        // it.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }
                });
    }

    @Override
    public void loadZanData(String json, final NewsDetailsLoadListener loadListener) {
        HttpUtils.getNewsDetailsZanData(json)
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
                            // Success carries only the server's msg; no data from the reply
                            // reaches the listener.
                            loadListener.loadZan(resData.getMsg());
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
    public void loadSubmitPingData(String json, final NewsDetailsLoadListener loadListener) {
        // Same endpoint and handling as loadSubmitPingData in NewsDetailsCommentListModelImpl;
        // only the listener type differs.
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
                            loadListener.loadSubmitPing(resData.getMsg());
                        } else {
                            Log.e(TAG, "false: "+resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // The Throwable's text is only logged; the user sees a fixed message
                        // meaning "network error, please try again later".
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; loadStart has no matching end call other than the success or
                        // failure callbacks.
                        Log.e(TAG, "onComplete: " );
                    }
                });
    }
}
