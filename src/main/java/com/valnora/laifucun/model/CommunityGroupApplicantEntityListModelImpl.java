/*
 * Serves four community-group requests, two list loads plus an add and a delete, all reporting to
 * a CommunityGroupApplicantEntityLoadListener. Each method passes its params string to a different
 * HttpUtils call, runs the request on RxJava's io scheduler, delivers callbacks on the Android
 * main thread and calls loadStart as the subscription begins. Code 200 is success for all four.
 * Any other code sends the server message to loadFailure, and a stream error sends a fixed message
 * to loadFailureDialog. Both list loads decode to CommunityGroupApplicantEntityListBean and finish
 * in loadListData, so the callback alone does not show which list arrived.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.CommunityGroupApplicantEntityListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.CommunityGroupApplicantEntityLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CommunityGroupApplicantEntityListModelImpl implements ICommunityGroupApplicantEntityListModel {
    /**
     * Log tag for every callback; all output, including normal progress, is written at error
     * level.
     */
    private static final String TAG = "CommunityGroupApplicantEntityListModelImpl";


    /**
     * Fetches through getCommunityGroupApplicantEntityListData; on code 200 both getData() and
     * getMsg() go to loadListData.
     */
    @Override
    public void getListData(String params, CommunityGroupApplicantEntityLoadListener<CommunityGroupApplicantEntityListBean> loadListener) {
        HttpUtils.getCommunityGroupApplicantEntityListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<CommunityGroupApplicantEntityListBean>>() {
                    @Override
                    public void onNext(BaseResData<CommunityGroupApplicantEntityListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadListData(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Reached when the Observable errors rather than emitting a response, so
                        // no server msg exists and the fixed message is used.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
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

    /**
     * Uses getCommunityGroupListData but the same bean type and the same loadListData callback as
     * getListData. A caller that issues both requests on one listener has to track which one is
     * pending, because each runs on its own subscription and the callbacks look identical.
     */
    @Override
    public void getListBencunData(String params, CommunityGroupApplicantEntityLoadListener<CommunityGroupApplicantEntityListBean> loadListener) {
        HttpUtils.getCommunityGroupListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<CommunityGroupApplicantEntityListBean>>() {
                    @Override
                    public void onNext(BaseResData<CommunityGroupApplicantEntityListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Same code check as getListData: 200 leads to loadListData, so the two
                        // list paths differ only in the HttpUtils call.
                        if (200 == resData.getCode()) {
                            loadListener.loadListData(resData.getData(), resData.getMsg());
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

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Raw listener type, because only the message string is delivered; code 200 calls loadAddData
     * with getMsg().
     */
    @Override
    public void getAddData(String params, CommunityGroupApplicantEntityLoadListener loadListener) {
        HttpUtils.getCommunityGroupApplicantEntityListAddData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadAddData(resData.getMsg());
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

                    // Add and delete also trigger loadStart, so the listener shows loading for
                    // actions as well as for list loads.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Same shape as getAddData but over getCommunityGroupDelListData, with a code 200 reply routed
     * to loadDelData.
     */
    @Override
    public void getDelData(String params, CommunityGroupApplicantEntityLoadListener loadListener) {
        HttpUtils.getCommunityGroupDelListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadDelData(resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            // For add and delete alike, any non-200 code reaches loadFailure with
                            // the server's msg, so the listener can show the reason.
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

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }
}
