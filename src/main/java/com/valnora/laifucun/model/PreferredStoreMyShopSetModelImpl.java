/*
 * Sends a settings submission and a token request through HttpUtils and reports both to one
 * PreferredStoreMyShopSetLoadListener. Each request runs on the RxJava io scheduler and calls back
 * on the Android main thread. The two share loadStart, loadFailure and loadFailureDialog, so when
 * both are in flight the listener cannot tell which request a start or failure call belongs to;
 * only loadSubmitData and loadQiniuData identify the request.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.PreferredStoreMyShopSetLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PreferredStoreMyShopSetModelImpl implements IPreferredStoreMyShopSetModel {


    private static final String TAG = "PreferredStoreMyShopSetModelImpl";

    @Override
    public void submitData(String data, PreferredStoreMyShopSetLoadListener loadListener) {
        HttpUtils.submitPreferredStoreMyShopSetData(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {

                    // Fires within subscribe on the calling thread, so loadStart is invoked before
                    // submitData returns.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }


                    @Override
                    public void onNext(BaseResData entity) {
                        Log.e(TAG, "onNext: ");
                        // The body's code decides the outcome: 200 reports success with the server
                        // message via loadSubmitData, and any other value sends that message to
                        // loadFailure.
                        if (200 == entity.getCode()) {
                            loadListener.loadSubmitData(entity.getMsg());
                        } else {
                            Log.e(TAG, "false: " + entity.getMsg());
                            loadListener.loadFailure(entity.getMsg());
                        }

                    }

                    // Transport or parsing failures skip the code check entirely; the user sees a
                    // fixed network-error text and e's message is only logged.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //错误报告
                        loadListener.loadFailureDialog("网络异常，请稍后重试");

                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }


                });
    }

    /**
     * The response data is a QiNiuBean, which is passed to loadQiniuData together with msg only
     * when the body code is 200.
     */
    @Override
    public void getQiNiuTokenData(String data, PreferredStoreMyShopSetLoadListener loadListener) {
        HttpUtils.getQiNiuTokenData(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<QiNiuBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }


                    @Override
                    public void onNext(BaseResData<QiNiuBean> status) {
                        Log.e(TAG, "onNext: ");
                        if (200 == status.getCode()) {
                            loadListener.loadQiniuData(status.getData(), status.getMsg());
                        } else {
                            Log.e(TAG, "false: " + status.getMsg());
                            loadListener.loadFailure(status.getMsg());
                        }

                    }

                    // Same fixed-text fallback as the submission, so an error dialog here looks
                    // identical to one from submitData.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //错误报告
                        loadListener.loadFailureDialog("网络异常，请稍后重试");

                    }

                    // Only logs; completion is not forwarded to the listener.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }


                });
    }


}
