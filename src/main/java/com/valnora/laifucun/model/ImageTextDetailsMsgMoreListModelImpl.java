/*
 * Backs a comment screen with three HTTP calls: loading more comments, deleting a comment and
 * posting one. Each subscribes on RxJava's io scheduler and observes on the Android main thread,
 * then routes the BaseResData it gets to a different callback of the shared
 * ImageTextDetailsMsgMoreListLoadListener: loadListData, loadDelPingData or loadCommentData on
 * code 200, loadFailure with the server message otherwise, and loadFailureDialog with a fixed
 * network text when the stream errors. Only the delete call signals loadStart. No state is kept
 * between calls.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.MegaphoneCommentMoreListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.ImageTextDetailsMsgMoreListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ImageTextDetailsMsgMoreListModelImpl implements IImageTextDetailsMsgMoreListModel {

    private static final String TAG = "ImageTextDetailsMsgMoreListModelImpl";

    public ImageTextDetailsMsgMoreListModelImpl() {
    }

    /**
     * Reports the MegaphoneCommentMoreListBean and message through loadListData rather than a
     * generic success callback.
     */
    @Override
    public void getListData(String params, final ImageTextDetailsMsgMoreListLoadListener<MegaphoneCommentMoreListBean> loadListener) {
        HttpUtils.getMegaphoneCommentMoreListData(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MegaphoneCommentMoreListBean>>() {
                    @Override
                    public void onNext(BaseResData<MegaphoneCommentMoreListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Code 200 is the only success value; for any other code the data is
                        // ignored and only the message reaches loadFailure.
                        if (200 == resData.getCode()) {
                            loadListener.loadListData(resData.getData(), resData.getMsg());

                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }

                    }

                    // Errors from the request stream end here instead of in onNext; the exception
                    // text is only logged and the listener gets a constant network-error message.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    // This start hook only logs, so the listener is not told when a list load
                    // begins.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                    }
                });

    }

    /**
     * The raw BaseResData type means no payload is read; only the code and message are used.
     */
    @Override
    public void loadDelPingData(String params, final ImageTextDetailsMsgMoreListLoadListener loadListener) {
        HttpUtils.getImageTextDetailsPingDelData(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseResData>() {
            @Override
            public void onNext(BaseResData resData) {
                Log.e(TAG, "onNext: ");
                // On 200 only the message reaches loadDelPingData; the response's data field is
                // never read.
                if (200 == resData.getCode()) {
                    loadListener.loadDelPingData(resData.getMsg());

                } else {
                    Log.e(TAG, "false: " + resData.getMsg());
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
                Log.e(TAG, "onComplete: ");
            }

            // Of the three calls, only this one sends loadStart, fired as soon as the subscription
            // is set up and before any response arrives.
            @Override
            protected void onStart() {
                super.onStart();
                Log.e(TAG, "onStart: ");
                loadListener.loadStart();
            }
        });
    }

    /**
     * Posts a comment and reports success through loadCommentData with just the server message.
     */
    @Override
    public void getCommentData(String params, final ImageTextDetailsMsgMoreListLoadListener loadListener) {
        HttpUtils.getMegaphoneCommentData(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        // As in the other calls, only 200 is success; a code of 0, for example,
                        // goes to loadFailure.
                        if (200 == resData.getCode()) {
                            loadListener.loadCommentData(resData.getMsg());

                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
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
                        Log.e(TAG, "onComplete: ");
                    }

                    // Like the list load, this start hook only logs and sends no loadStart.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                    }
                });
    }

}
