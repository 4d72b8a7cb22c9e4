/*
 * Fetches a CollectGoodsListBean and sends a getUnCollectGoodsData request, reporting both through
 * a CollectGoodsListLoadListener. Each method runs its HttpUtils Observable on RxJava's io
 * scheduler, delivers callbacks on the Android main thread and calls loadStart when the
 * subscription begins. The two requests use different success codes: the list load expects 200
 * while the delete expects 1. Any other code goes to loadFailure with the server message. A stream
 * error in either request goes to loadFailureDialog with a fixed message.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.CollectGoodsListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.CollectGoodsListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CollectGoodsListModelImpl implements ICollectGoodsListModel {
    private static final String TAG = "CollectGoodsListModelImpl";


    /**
     * On code 200 hands the bean and message to loadListData.
     */
    @Override
    public void getListData(String tuijian, CollectGoodsListLoadListener<CollectGoodsListBean> loadListener) {
        HttpUtils.getCollectGoodsListData(tuijian)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<CollectGoodsListBean>>() {
                    @Override
                    public void onNext(BaseResData<CollectGoodsListBean> resData) {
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
     * Passes params unchanged to HttpUtils.getUnCollectGoodsData. Because success here is code 1,
     * a reply carrying 200 is reported through loadFailure, not loadDelData.
     */
    @Override
    public void getDelData(String params, CollectGoodsListLoadListener loadListener) {
        HttpUtils.getUnCollectGoodsData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        //1:取消收藏成功
                        if (1 == resData.getCode()) {
                            loadListener.loadDelData(resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // The Observable errored instead of producing a BaseResData, so there is
                        // no msg to show and the fixed message is used.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    // loadStart fires for the delete as well as the list load, so a loading
                    // indicator appears for both.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }
}
