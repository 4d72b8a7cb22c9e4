/*
 * Runs two requests through HttpUtils, a typed list fetch for an id and a request taking guanUrl,
 * and reports both to a BaseLoadListener. Each runs on the IO scheduler and calls loadStart in
 * onStart, and its results come back on the main thread. Success calls loadSuccess with data and
 * msg, and any other code calls loadFailure with msg. A stream error calls loadFailureDialog with
 * a fixed network-error text. The two methods test different success codes, 1 for the list and 200
 * for the other request.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds only the log tag, so one instance can serve repeated calls.
 */
public class VideoGoodsListModelImpl implements IVideoGoodsListModel {
    private static final String TAG = "VideoGoodsListModelImpl";

    @Override
    public void getListData(String zfVideoShopInfo_id, BaseLoadListener<HomePageGoodsNewListBean> listener) {
        Observable<BaseResData<HomePageGoodsNewListBean>> observable = HttpUtils.getVideoGoodsListData(zfVideoShopInfo_id);
        observable.subscribeOn(Schedulers.io())//在子线程进行http访问请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .subscribe(new DisposableObserver<BaseResData<HomePageGoodsNewListBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        listener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<HomePageGoodsNewListBean> responseData) {
                        Log.e(TAG, "onNext: ");
                        // Here success means code 1, not 200: a body with code 1 passes data and
                        // msg to loadSuccess, while a body with code 200 would go to loadFailure.
                        if (1 == responseData.getCode()) {
                            listener.loadSuccess(responseData.getData(),responseData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + responseData.getMsg());
                            listener.loadFailure(responseData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e(TAG, "onError: " + e.getMessage());
                        listener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

    @Override
    public void getGuanData(String guanUrl, BaseLoadListener listener) {
        Observable<BaseResData> observable = HttpUtils.getGuanShopData(guanUrl);
        observable.subscribeOn(Schedulers.io())//在子线程进行http访问请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        listener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData responseData) {
                        Log.e(TAG, "onNext: ");
                        // This request counts only code 200 as success, unlike getListData above,
                        // so a listener shared by both calls sees loadSuccess under different
                        // codes.
                        if (200 == responseData.getCode()) {
                            listener.loadSuccess(responseData.getData(), responseData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + responseData.getMsg());
                            listener.loadFailure(responseData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e(TAG, "onError: " + e.getMessage());
                        listener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }
}
