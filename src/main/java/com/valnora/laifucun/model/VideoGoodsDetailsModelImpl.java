/*
 * Runs two requests through HttpUtils, one fetching VideoGoodsDetailsData for an id and one taking
 * guanUrl, and reports each outcome to a VideoGoodsDetailsLoadListener. Both use the same
 * pipeline. The request runs on the IO scheduler, and onStart calls loadStart on the calling
 * thread. The result then returns on the main thread, where code 200 goes to a request-specific
 * success callback, any other code sends msg to loadFailure, and a stream error shows a fixed
 * message through loadFailureDialog. No state is held beyond the log tag.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.VideoGoodsDetailsData;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.VideoGoodsDetailsLoadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Each call subscribes a fresh observer, so two calls in a row produce two independent requests
 * and two sets of callbacks.
 */
public class VideoGoodsDetailsModelImpl implements IVideoGoodsDetailsModel {

    private static final String TAG = "VideoGoodsDetailsModelImpl";

    @Override
    public void getInfoData(String zfVideoShopInfo_id, VideoGoodsDetailsLoadListener<VideoGoodsDetailsData> videoGoodsDetailsLoadListener) {
        Observable<BaseResData<VideoGoodsDetailsData>> observable = HttpUtils.getVideoGoodsDetailsData(zfVideoShopInfo_id);
        observable.subscribeOn(Schedulers.io())//在子线程进行http访问请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .subscribe(new DisposableObserver<BaseResData<VideoGoodsDetailsData>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        videoGoodsDetailsLoadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<VideoGoodsDetailsData> responseData) {
                        Log.e(TAG, "onNext: ");
                        // Code 200 hands data and msg to loadInfoData; any other code, such as
                        // 500, passes only msg to loadFailure.
                        if (200 == responseData.getCode()) {
                            videoGoodsDetailsLoadListener.loadInfoData(responseData.getData(),responseData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + responseData.getMsg());
                            videoGoodsDetailsLoadListener.loadFailure(responseData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e(TAG, "onError: " + e.getMessage());
                        videoGoodsDetailsLoadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

    @Override
    public void getGuanData(String guanUrl, VideoGoodsDetailsLoadListener videoGoodsDetailsLoadListener) {
        Observable<BaseResData> observable = HttpUtils.getGuanShopData(guanUrl);
        observable.subscribeOn(Schedulers.io())//在子线程进行http访问请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        videoGoodsDetailsLoadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData responseData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == responseData.getCode()) {
                            // On code 200 only msg goes to loadGuanComplete, so the server's
                            // message is all the caller learns.
                            videoGoodsDetailsLoadListener.loadGuanComplete(responseData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + responseData.getMsg());
                            videoGoodsDetailsLoadListener.loadFailure(responseData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e(TAG, "onError: " + e.getMessage());
                        videoGoodsDetailsLoadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }
}
