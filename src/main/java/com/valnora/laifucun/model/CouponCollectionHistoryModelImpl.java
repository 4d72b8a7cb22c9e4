/*
 * Fetches a coupon collection history list through HttpUtils and reports it to a BaseLoadListener.
 * The request runs on the io scheduler and the callbacks run on the Android main thread. onStart
 * calls loadStart first. After that, code 200 leads to loadSuccess, any other code to loadFailure
 * with the server message, and a stream error to loadFailureDialog.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.CouponCollectionListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CouponCollectionHistoryModelImpl implements ICouponCollectionHistoryModel {
    private static final String TAG = "CouponCollectionHistoryModelImpl";

    @Override
    public void getListData(String q, BaseLoadListener<CouponCollectionListBean> loadListener) {
        //  调用数据请求接口，请求数据
        HttpUtils.getCouponCollectionHistoryListData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<CouponCollectionListBean>>() {
                    @Override
                    public void onNext(BaseResData<CouponCollectionListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Only 200 counts as success, and a 200 reply passes getData() on
                        // unchanged.
                        if (200 == resData.getCode()) {
                            loadListener.loadSuccess(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    // Errors never reach loadFailure. They show a fixed network-error text, and
                    // e's message is kept for the log.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //加载异常，弹窗提示
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    // Runs once at subscribe time, so the loading prompt appears before any reply
                    // or error.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//  请求前加载中提示框
                    }
                });
    }
}
