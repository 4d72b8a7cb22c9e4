/*
 * Backs the village-item details screen with four requests: the item details, its comment list,
 * loadZanData, and comment submission, each reported to one VillageThingDetailsLoadListener. Every
 * method turns q into an HttpUtils Observable, runs it on the io scheduler, observes on the
 * Android main thread, and subscribes a fresh DisposableObserver, so calls share no state and may
 * overlap. The listener hears loadStart on subscription. It then gets the method's own success
 * callback for code 200, loadFailure with the server message otherwise, or loadFailureDialog with
 * a fixed message when the stream errors. The comment-list and submit-comment requests use the
 * same HttpUtils calls as VillageThingDetailsModelCommentListImpl.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.VillageThingDetailsBean;
import com.valnora.laifucun.bean.VillageThingDetailsCommentBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.VillageThingDetailsLoadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class VillageThingDetailsModelImpl implements IVillageThingDetailsModel {
    private static final String TAG = "VillageThingDetailsModelImpl";
    /**
     * Loads the item details for q. On code 200 the typed VillageThingDetailsBean and the message
     * go to loadSuccessVillageThingDetails.
     */
    @Override
    public void loadVillageThingDetailsData(String q, final VillageThingDetailsLoadListener<VillageThingDetailsBean> loadListener) {
        Observable observable = HttpUtils.getVillageThingDetailsData(q);
        // The request is scheduled on the io scheduler only after subscribe has already called
        // onStart on the caller's thread.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<VillageThingDetailsBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResData<VillageThingDetailsBean> resData) {
                        Log.e(TAG, "onNext: ");
                        int code = resData.getCode();
                        // The code check is an exact comparison: 200 succeeds, while 0, 404 or 500
                        // all take the loadFailure branch with the msg of resData.
                        if (200 == code) {
                            loadListener.loadSuccessVillageThingDetails(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Used for failures of the request stream itself rather than non-200
                        // responses. The user sees a fixed message, and e is only logged.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    // onComplete is only logged, and no listener callback marks the end of the
                    // request. Listeners learn it ended from the success, failure or dialog call.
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
     * Loads comments for the item through the same listener as the details, so two loadStart calls
     * arrive when both loads run together.
     */
    @Override
    public void loadVillageThingDetailsCommentData(String q, final VillageThingDetailsLoadListener<VillageThingDetailsCommentBean> loadListener) {
        Observable observable = HttpUtils.getVillageThingDetailsCommentData(q);
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<VillageThingDetailsCommentBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResData<VillageThingDetailsCommentBean> resData) {
                        Log.e(TAG, "onNext: ");
                        int code = resData.getCode();
                        // On 200 the comment payload and message reach
                        // loadSuccessVillageThingDetailsComment; getData is read only here.
                        if (200 == code) {
                            loadListener.loadSuccessVillageThingDetailsComment(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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
     * Sends the zan request for q with a raw listener. The plain BaseResData carries no typed
     * payload, so success passes on only the message.
     */
    @Override
    public void loadZanData(String q, final VillageThingDetailsLoadListener loadListener) {
        Observable observable = HttpUtils.getVillageThingDetailsZanData(q);
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(@NonNull BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        int code = resData.getCode();
                        if (200 == code) {
                            // Success reports the server's msg through loadSuccessZan; any code
                            // other than 200 reaches loadFailure instead.
                            loadListener.loadSuccessZan(resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    // Each method's observer fires loadStart, so a listener that shows progress
                    // gets one start signal per request.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Submits a comment described by q. The outcome goes to loadSuccessSubmitComment on 200, and
     * otherwise to loadFailure or loadFailureDialog as in the other methods.
     */
    @Override
    public void loadSubmitCommentData(String q, final VillageThingDetailsLoadListener loadListener) {
        Observable observable = HttpUtils.getVillageThingDetailsSubmitCommentData(q);
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(@NonNull BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        int code = resData.getCode();
                        if (200 == code) {
                            loadListener.loadSuccessSubmitComment(resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // The fixed message replaces the text of e, which appears only in the log
                        // under this class's TAG.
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
