/*
 * Requests the profit list through HttpUtils and reports the outcome to the listener passed in.
 * The request runs on the RxJava IO scheduler and the result comes back on the Android main
 * thread. The observer calls loadStart on subscription. After that it calls loadListData with the
 * ApplicantEntityProfitListBean and message when the code is 200, loadFailure with the server's
 * message for other codes, or loadFailureDialog with a fixed network-error text if the stream
 * errors.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ApplicantEntityProfitListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.ApplicantEntityProfitListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 收益列表 Model层
 */
public class ApplicantEntityProfitListModelImpl implements IApplicantEntityProfitListModel{
    private static final String TAG = "ApplicantEntityProfitListModelImpl";


    @Override
    public void getListData(String params, final ApplicantEntityProfitListLoadListener<ApplicantEntityProfitListBean> loadListener) {
        HttpUtils.getApplicantEntityProfitList(params)
                .subscribeOn(Schedulers.io())//在IO线程请求
                .observeOn(AndroidSchedulers.mainThread())//加载在UI线程
                .subscribe(new DisposableObserver<BaseResData<ApplicantEntityProfitListBean>>() {

                    @Override
                    public void onNext(BaseResData<ApplicantEntityProfitListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Only exactly 200 counts as success, and the data is handed over as
                        // received, even if it is null, so the listener must cope with a missing
                        // bean.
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
                        // Stream errors bypass the code check entirely; the listener gets a fixed
                        // text rather than anything from the server.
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
