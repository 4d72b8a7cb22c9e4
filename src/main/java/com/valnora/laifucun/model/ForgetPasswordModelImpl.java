/*
 * Handles a forgot-password flow with two requests, both using URLs the caller builds and both
 * reporting to a BaseLoadListener: one submits through getForgetPasswordData and the other fetches
 * through getLoginCodeData. Each request runs on the RxJava io scheduler with callbacks on the
 * Android main thread, and loadStart fires at subscription. A transport error ends in
 * loadFailureDialog with a fixed network-error message.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ForgetPasswordModelImpl implements IForgetPasswordModel {
    private final static String TAG = "ForgetPasswordModelImpl";

    @Override
    public void loadForgetPasswordData(String url, final BaseLoadListener loadListener) {
        HttpUtils.getForgetPasswordData(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData t) {
                        Log.e(TAG, "onNext: ");
                        // On code 200, the server message is first passed to loadFailure, and then
                        // loadSuccess is called with an empty string as data. The listener
                        // therefore sees two callbacks, in that order, for one success.
                        if (200 == t.getCode()) {
                            loadListener.loadFailure(t.getMsg());
                            loadListener.loadSuccess("",t.getMsg());
                        } else {
                            Log.e(TAG, "false: " + t.getMsg());
                            loadListener.loadFailure(t.getMsg());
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
                });
    }

    /**
     * This uses the same HttpUtils request as the login code call, so the URL alone decides what
     * the server is asked for.
     */
    @Override
    public void getForgetPasswordCodeData(String url, final BaseLoadListener loadListener) {
        HttpUtils.getLoginCodeData(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData t) {
                        Log.e(TAG, "onNext: ");
                        // Both branches pass the message to loadFailure, so the listener gets the
                        // same callback whatever the code is. Only the log line tells a 200 apart
                        // from other codes.
                        if (200 == t.getCode()) {
                            loadListener.loadFailure(t.getMsg());
                        } else {
                            Log.e(TAG, "false: " + t.getMsg());
                            loadListener.loadFailure(t.getMsg());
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
                });
    }
}
