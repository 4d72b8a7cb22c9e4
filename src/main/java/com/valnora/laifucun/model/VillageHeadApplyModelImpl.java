/*
 * Drives the three network calls of the village-head application flow: fetching upload-token data,
 * loading application code data and submitting the application. Each method subscribes to an
 * HttpUtils observable on the IO scheduler, observes on the Android main thread, and calls
 * loadStart before any result. A response code of 200 selects a method-specific success callback;
 * any other code goes to loadFailure with the server message, and a stream error goes to
 * loadFailureDialog. No instance state is kept, so each call works on its own.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.VillageHeadApplyCodeBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.VillageHeadApplyLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 村头申请model层
 */
public class VillageHeadApplyModelImpl implements IVillageHeadApplyModel {

    private static final String TAG = "VillageHeadApplyModelImpl";

    @Override
    public void getQiNiuTokenData(String strParam, VillageHeadApplyLoadListener loadListener) {
        // The listener parameter is raw here, so the QiNiuBean handed to loadQiNiuToken is not
        // checked against the listener's type argument at compile time.
        HttpUtils.getQiNiuTokenData(strParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<QiNiuBean>>() {
                    @Override
                    public void onNext(BaseResData<QiNiuBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Code 200 passes the payload and message to loadQiNiuToken; any other
                        // code, such as 400, passes only the message to loadFailure.
                        if (200 == resData.getCode()) {
                            loadListener.loadQiNiuToken(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // The user sees a fixed message rather than the exception text, which is
                        // kept for the log.
                        loadListener.loadFailureDialog("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        // Runs at subscription, before the request result, so the listener can
                        // show progress first.
                        loadListener.loadStart();
                    }
                });
    }

    //获取村头申请编码数据
    @Override
    public void loadVillageHeadApplyCodeData(String strParam, VillageHeadApplyLoadListener<VillageHeadApplyCodeBean> loadListener) {
        // On code 200 only the VillageHeadApplyCodeBean is passed to loadVillageHeadApplyComplete;
        // the server message is used only on the failure branch.
        HttpUtils.getVillageHeadApplyCodeData(strParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<VillageHeadApplyCodeBean>>() {
                    @Override
                    public void onNext(BaseResData<VillageHeadApplyCodeBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadVillageHeadApplyComplete(resData.getData());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Network or parsing failures reach this branch and are shown as a dialog,
                        // unlike non-200 codes, which go to loadFailure.
                        loadListener.loadFailureDialog("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    @Override
    public void loadSubmitData(String strParam, VillageHeadApplyLoadListener loadListener) {
        // Only the code and message of the reply are read; a 200 code reports success through
        // loadSubmitData with the message.
        HttpUtils.submitVillageHeadApplyData(strParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadSubmitData(resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            // Any code other than 200 counts as failure, with the server message
                            // passed on unchanged.
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onComplete() {
                        // Completion adds no listener callback.
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        // loadStart is called before any result for this submission.
                        loadListener.loadStart();
                    }
                });
    }
}
