/*
 * Handles the network calls for publishing a megaphone post: loading its type list, fetching an
 * upload token and submitting the post JSON. Each method subscribes to an HttpUtils observable and
 * reports back only through the MegaphoneReleaseLoadListener it is given. loadStart fires first. A
 * response whose code is 200 goes to that method's own success callback, any other code goes to
 * loadFailure with the server message, and a thrown error goes to loadFailureDialog. No state is
 * shared, so the calls can be made in any order.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.MegaphoneTypeBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.MegaphoneReleaseLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MegaphoneReleaseModelImpl implements IMegaphoneReleaseModel {
    private static final String TAG = "MegaphoneReleaseModelImpl";

    @Override
    public void getListTypeData(String tokenStr, final MegaphoneReleaseLoadListener<MegaphoneTypeBean> loadListener) {
        // subscribeOn runs the request on the io scheduler, and observeOn delivers onNext, onError
        // and onComplete on the Android main thread, so listener callbacks can update views
        // directly.
        HttpUtils.getMegaphoneListTypeData(tokenStr).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MegaphoneTypeBean>>() {
                    // DisposableObserver calls onStart once, when subscribe runs, on the thread
                    // that called this method and before the request starts, so loadStart always
                    // comes before any result callback.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<MegaphoneTypeBean> baseResData) {
                        Log.e(TAG, "onNext: ");
                        // A request can reach the server and still be rejected, so success depends
                        // on the body's code field: a code of 200 passes getData() and getMsg() to
                        // loadListTypeData, while a code such as 500 passes only the message to
                        // loadFailure.
                        if (200 == baseResData.getCode()) {
                            loadListener.loadListTypeData(baseResData.getData(), baseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on transport or parsing errors, not on server rejections; the
                        // exception text is only logged, and the listener gets a fixed message
                        // instead.
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        // Only logs, so the listener gets no completion signal; its success or
                        // failure callback marks the end of the request.
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

    @Override
    public void getSubmitData(String megaphoneReleaseJson, final MegaphoneReleaseLoadListener loadListener) {
        // The response type is the raw BaseResData because only its code and message are read; its
        // data is never passed on.
        HttpUtils.submitMegaphoneRelease(megaphoneReleaseJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == baseResData.getCode()) {
                            loadListener.loadSubmitData(baseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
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

    @Override
    public void getQiNiuTokenData(String tokenStr, final MegaphoneReleaseLoadListener<QiNiuBean> loadListener) {
        // A code-200 response passes its QiNiuBean data and message to loadQiNiuToken.
        HttpUtils.getQiNiuTokenData(tokenStr).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<QiNiuBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<QiNiuBean> baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == baseResData.getCode()) {
                            loadListener.loadQiNiuToken(baseResData.getData(), baseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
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
