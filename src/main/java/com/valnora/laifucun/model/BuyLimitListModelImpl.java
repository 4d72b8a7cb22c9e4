/*
 * Loads two goods lists, a general list and a time list, each keyed by the tuijian string, and
 * reports the results through a BuyLimitListLoadListener. Both methods follow one pattern.
 * HttpUtils builds the Observable, the request runs on RxJava's io scheduler, callbacks arrive on
 * the Android main thread, and loadStart fires on subscription. Code 200 selects the success
 * callback with data and message, any other code selects loadFailure with the message, and a
 * stream error selects loadFailureDialog with a fixed message.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.BuyLimitTimeListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.BuyLimitListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class BuyLimitListModelImpl implements IBuyLimitListModel {
    private static final String TAG = "BuyLimitListModelImpl";


    /**
     * Fetches a HomePageGoodsNewListBean for tuijian; on code 200 both getData() and getMsg() go
     * to loadListData.
     */
    @Override
    public void getListData(String tuijian, BuyLimitListLoadListener<HomePageGoodsNewListBean> loadListener) {
        HttpUtils.getGoodsListData(tuijian)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomePageGoodsNewListBean>>() {
                    @Override
                    public void onNext(BaseResData<HomePageGoodsNewListBean> resData) {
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
                        // The Observable errored instead of returning a response, so no server msg
                        // exists and a fixed message is shown through the dialog callback instead.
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
     * Fetches a BuyLimitTimeListBean using the same tuijian argument. The result arrives through
     * loadTimeListData, a callback separate from loadListData, so both requests can share one
     * listener without their results being mixed.
     */
    @Override
    public void getTimeListData(String tuijian, BuyLimitListLoadListener<BuyLimitTimeListBean> loadListener) {
        HttpUtils.getBuyLimitTimeListData(tuijian)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<BuyLimitTimeListBean>>() {
                    @Override
                    public void onNext(BaseResData<BuyLimitTimeListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadTimeListData(resData.getData(), resData.getMsg());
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

                    // Called when the subscription starts, before any response, so the loading
                    // state is set before loadTimeListData, loadFailure or loadFailureDialog can
                    // arrive.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }
}
