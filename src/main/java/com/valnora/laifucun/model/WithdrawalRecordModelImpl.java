/*
 * Fetches a list of withdrawal records: q goes to HttpUtils.getWithdrawalRecordListData, the
 * request runs on the io scheduler, and outcomes reach a WithdrawalRecordListLoadListener on the
 * main thread. The callbacks come as loadStart at subscription, then loadListData with data and
 * message for code 200, loadFailure with the message otherwise, or loadFailureDialog with a fixed
 * text on a stream error.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.WithdrawalRecordListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.WithdrawalRecordListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class WithdrawalRecordModelImpl implements IWithdrawalRecordModel {

    private static final String TAG = "WithdrawalRecordModelImpl";

    public WithdrawalRecordModelImpl() {
    }

    @Override
    public void getList(String q, final WithdrawalRecordListLoadListener<WithdrawalRecordListBean> loadListener) {
        HttpUtils.getWithdrawalRecordListData(q)
                .subscribeOn(Schedulers.io()) // 请求在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在mainThread
                .subscribe(new DisposableObserver<BaseResData<WithdrawalRecordListBean>>() {
                    @Override
                    public void onNext(BaseResData<WithdrawalRecordListBean> personPreListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        // A reply with, say, code 400 still arrives through onNext, so it reaches
                        // loadFailure here rather than onError.
                        if (200 == personPreListBeanBaseResData.getCode()) {
                            loadListener.loadListData(personPreListBeanBaseResData.getData(), personPreListBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + personPreListBeanBaseResData.getMsg());
                            loadListener.loadFailure(personPreListBeanBaseResData.getMsg());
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

                    // Called once during subscribe, so loadStart precedes any result even though
                    // the result is delivered later on the main thread.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }
}
