/*
 * Requests a second profit list through HttpUtils.getApplicantEntityProfitList1 and reports the
 * outcome to ApplicantEntityProfitListLoadListener1. The flow matches the other list models: the
 * request runs on the RxJava IO scheduler and delivery happens on the Android main thread.
 * loadStart fires on subscription. Then one of three callbacks follows: loadListData with the
 * ApplicantEntityProfitListBean1 on code 200, loadFailure with the server message on any other
 * code, or loadFailureDialog with a fixed network-error text when the stream errors.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ApplicantEntityProfitListBean1;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.ApplicantEntityProfitListLoadListener1;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 收益列表 Model层
 */
public class ApplicantEntityProfitListModelImpl1 implements IApplicantEntityProfitListModel1{
    private static final String TAG = "ApplicantEntityProfitListModelImpl1";

    @Override
    public void getListData(String params, final ApplicantEntityProfitListLoadListener1<ApplicantEntityProfitListBean1> loadListener) {
        HttpUtils.getApplicantEntityProfitList1(params)
                .subscribeOn(Schedulers.io())//在IO线程请求
                .observeOn(AndroidSchedulers.mainThread())//加载在UI线程
                .subscribe(new DisposableObserver<BaseResData<ApplicantEntityProfitListBean1>>() {

                    @Override
                    public void onNext(BaseResData<ApplicantEntityProfitListBean1> resData) {
                        Log.e(TAG, "onNext: ");
                        // A code of 200 passes the data through unchanged; any other value, for
                        // example 400 with message "x", produces loadFailure("x") and no list
                        // callback.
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
                        // Any error signalled by the stream lands here instead of in onNext;
                        // e.getMessage() may be null, which only affects the log line.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        // super.onStart() is kept before loadStart. loadStart therefore runs on
                        // the subscribing thread before the IO request starts.
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }
}
