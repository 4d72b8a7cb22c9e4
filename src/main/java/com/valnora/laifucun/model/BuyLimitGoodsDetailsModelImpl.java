/*
 * Fetches a goods detail record, its GG data and a Shoucang action over HTTP, and hands each
 * outcome to a GoodsDetailsLoadListener. Each of the three methods takes the Observable built by
 * HttpUtils, runs the request on RxJava's io scheduler and switches delivery to the Android main
 * thread, so the listener can update views directly. Every subscription calls loadStart first. A
 * response then goes either to the method's own success callback or to loadFailure with the server
 * message, and a stream error goes to loadFailureDialog with a fixed message. The class holds no
 * state beyond its log tag, so each call gets its own subscription and calls do not affect one
 * another.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.GoodsDetailsData;
import com.valnora.laifucun.bean.GoodsDetailsGGData;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.GoodsDetailsLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class BuyLimitGoodsDetailsModelImpl implements IBuyLimitGoodsDetailsModel {
    /**
     * Log tag shared by every callback in this class; all messages are written at error level
     * through Log.e, even on the success path.
     */
    private static final String TAG = "BuyLimitGoodsDetailsModelImpl";


    /**
     * Requests the detail data for the given token. Code 200 passes both getData() and getMsg() to
     * loadInfoData; any other code passes only getMsg() to loadFailure.
     */
    @Override
    public void getInfoData(String token, GoodsDetailsLoadListener<GoodsDetailsData> loadListener) {
        HttpUtils.getGoodsDetailsData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<GoodsDetailsData>>() {
                    @Override
                    public void onNext(BaseResData<GoodsDetailsData> resData) {
                        Log.e(TAG, "onNext: ");
                        // Only 200 counts as success here, and the response msg travels with the
                        // data so the listener can show it in either branch.
                        if (200 == resData.getCode()) {
                            loadListener.loadInfoData(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Reached when the Observable errors instead of emitting a BaseResData, so
                        // there is no server msg to show; a fixed message goes to
                        // loadFailureDialog rather than loadFailure, which lets the listener tell
                        // connectivity problems from server rejections.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    // Runs as the subscription begins, before any response callback, so the
                    // listener's loading state is set before loadInfoData, loadFailure or
                    // loadFailureDialog can arrive.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Same flow as getInfoData but for GoodsDetailsGGData, with a code 200 reply routed to
     * loadGGData.
     */
    @Override
    public void getGGData(String token, GoodsDetailsLoadListener<GoodsDetailsGGData> loadListener) {
        HttpUtils.getGoodsDetailsGGData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<GoodsDetailsGGData>>() {
                    @Override
                    public void onNext(BaseResData<GoodsDetailsGGData> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadGGData(resData.getData(), resData.getMsg());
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
     * Unlike the other two requests, success here is code 1, not 200, so a reply carrying 200 goes
     * to loadFailure. The listener is taken as a raw type because only message strings are
     * delivered, never a data payload.
     */
    @Override
    public void getShoucangData(String token, GoodsDetailsLoadListener loadListener) {
        HttpUtils.getGoodsDetailsShoucangData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        //1:收藏成功
                        if (1 == resData.getCode()) {
                            loadListener.loadShoucangComplete(resData.getMsg());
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
}
