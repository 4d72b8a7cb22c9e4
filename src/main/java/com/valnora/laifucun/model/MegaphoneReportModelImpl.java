/*
 * Handles the network calls for reporting a megaphone post: fetching the report types, fetching an
 * upload token and submitting the report JSON. All three share one pattern: HttpUtils builds the
 * observable, the request runs on the io scheduler, and results arrive on the main thread through
 * the MegaphoneReportLoadListener passed in. Each call first invokes loadStart. A body code of 200
 * then selects the method's own completion callback, any other code selects loadFailure, and an
 * exception selects loadFailureDialog. The class holds only a log tag, so no call depends on
 * another.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.MegaphoneReportTypeListBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.MegaphoneReportLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MegaphoneReportModelImpl implements IMegaphoneReportModel {
    private static final String TAG = "MegaphoneReportModelImpl";

    @Override
    public void getSubmitData(String strJson, final MegaphoneReportLoadListener loadListener) {
        // Submits the report; the raw BaseResData observer reads only the code and message, and
        // ignores any data.
        HttpUtils.submitMegaphoneReport(strJson).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    // Runs once on the calling thread at subscription, before the io work begins,
                    // so the listener can show progress before any result arrives.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG, "onNext: ");
                        // The code in the body decides the outcome, not the HTTP transport: 200
                        // calls loadReportComplete with the server message, and any other value,
                        // such as 400, hands that message to loadFailure.
                        if (200 == baseResData.getCode()) {
                            loadListener.loadReportComplete(baseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    // Only transport or conversion errors land here; the listener receives a fixed
                    // message rather than the exception text, which goes to the log.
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
    public void getQiNiuTokenData(String tokenStjr, final MegaphoneReportLoadListener<QiNiuBean> loadListener) {
        // Requests the upload token; a code-200 body passes its QiNiuBean data and message to
        // loadQiNiuTokenComplete.
        HttpUtils.getQiNiuTokenData(tokenStjr).subscribeOn(Schedulers.io())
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
                            loadListener.loadQiNiuTokenComplete(baseResData.getData(), baseResData.getMsg());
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
    public void getTypeData(String strJson, final MegaphoneReportLoadListener<MegaphoneReportTypeListBean> loadListener) {
        // Loads the report types; the caller's string is passed unchanged to HttpUtils.
        HttpUtils.getMegaphoneReportType(strJson).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MegaphoneReportTypeListBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<MegaphoneReportTypeListBean> baseResData) {
                        Log.e(TAG, "onNext: ");
                        // With code 200 the MegaphoneReportTypeListBean and the message go to
                        // loadTypeComplete; otherwise only the message goes to loadFailure.
                        if (200 == baseResData.getCode()) {
                            loadListener.loadTypeComplete(baseResData.getData(), baseResData.getMsg());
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

                    // Completion only logs, so a listener waiting for a result must rely on the
                    // earlier success or failure callback.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }
}
