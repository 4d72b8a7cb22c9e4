/*
 * Makes two requests through HttpUtils, a list load via getRedPacketRecordListData and a second
 * call via getMapRedPacketLingData, and reports both to a RedPacketRecordListLoadListener. Each
 * runs on the RxJava io scheduler and delivers results on the Android main thread. Only the list
 * request calls loadStart, so a listener that reacts to loadStart gets no such call for
 * getLingData. Both requests use loadFailure and loadFailureDialog for failures.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.RedPacketRecordListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.RedPacketRecordListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RedPacketRecordListModelImpl implements IRedPacketRecordListModel {


    private static final String TAG = "RedPacketRecordListModelImpl";

    @Override
    public void getListData(String data, RedPacketRecordListLoadListener<RedPacketRecordListBean> loadListener) {
        HttpUtils.getRedPacketRecordListData(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<RedPacketRecordListBean>>() {

                    // Runs within subscribe on the calling thread, ahead of the list request.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }


                    @Override
                    public void onNext(BaseResData<RedPacketRecordListBean> status) {
                        Log.e(TAG, "onNext: ");
                        // Only body code 200 reaches loadListData with the data and msg; any other
                        // code, for example 403, sends msg to loadFailure.
                        if (200 == status.getCode()) {
                            loadListener.loadListData(status.getData(), status.getMsg());
                        } else {
                            Log.e(TAG, "false: " + status.getMsg());
                            loadListener.loadFailure(status.getMsg());
                        }

                    }

                    // Errors without a body get a fixed network-error text; e's message is only
                    // logged.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //错误报告
                        loadListener.loadFailureDialog("网络异常，请稍后重试");

                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }


                });
    }

    /**
     * Raw listener and response types are used because only the body's code and msg matter here.
     */
    @Override
    public void getLingData(String data, RedPacketRecordListLoadListener loadListener) {
        HttpUtils.getMapRedPacketLingData(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {

                    // Unlike getListData, this only logs and does not call loadStart, so the
                    // listener's first call for this request is a result or a failure.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                    }


                    @Override
                    public void onNext(BaseResData status) {
                        Log.e(TAG, "onNext: ");
                        // Code 200 reports success through loadLingData(msg) with no payload;
                        // other codes go to loadFailure.
                        if (200 == status.getCode()) {
                            loadListener.loadLingData(status.getMsg());
                        } else {
                            Log.e(TAG, "false: " + status.getMsg());
                            loadListener.loadFailure(status.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //错误报告
                        loadListener.loadFailureDialog("网络异常，请稍后重试");

                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }


                });
    }
}
