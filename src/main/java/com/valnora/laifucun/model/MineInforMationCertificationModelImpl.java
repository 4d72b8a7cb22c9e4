/*
 * Handles the two network calls of the information certification screen: fetching an upload token
 * and submitting the certification data as JSON. Each call subscribes on the io scheduler,
 * observes on the main thread, and reports only to the MineInforMationCertificationLoadListener it
 * is given. That listener receives loadStart first. A code-200 body then goes to the matching
 * success callback, other codes go to loadFailure, and exceptions go to loadFailureDialog. Nothing
 * is stored between the two calls.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.MineInforMationCertificationLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MineInforMationCertificationModelImpl implements IMineInforMationCertificationModel {
    private static final String TAG = "MineInforMationCertificationModelImpl";

    @Override
    public void getQiNiuTokenData(String typeJson, final MineInforMationCertificationLoadListener<QiNiuBean> loadListener) {
        // The string parameter is forwarded as-is to the token endpoint; results reach the
        // listener on the main thread.
        HttpUtils.getQiNiuTokenData(typeJson).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<QiNiuBean>>() {
                    // Runs synchronously at subscription on the caller's thread, before the
                    // request is issued.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<QiNiuBean> baseResData) {
                        Log.e(TAG, "onNext: ");
                        // A body code of 200 passes the QiNiuBean and message to
                        // loadQiNiuTokenData; any other code passes only the message to
                        // loadFailure.
                        if (200 == baseResData.getCode()) {
                            loadListener.loadQiNiuTokenData(baseResData.getData(), baseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    // Covers failures with no usable body, such as network or parse errors; the
                    // listener gets a fixed message, and the exception text is only logged.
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
    public void getSubmitData(String infoJson, final MineInforMationCertificationLoadListener loadListener) {
        // Submits the certification JSON; the raw BaseResData is read only for its code and
        // message.
        HttpUtils.submitMineInforMationCertificationData(infoJson)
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
                        // Only code 200 counts as success; for example a 500 body shows its server
                        // message through loadFailure instead of loadSubmitData.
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

                    // No listener callback on completion; the success or failure call already ends
                    // the request for the caller.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }
}
