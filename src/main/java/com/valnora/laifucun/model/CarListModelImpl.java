/*
 * Loads a car list and sends two car actions, a delete and an add-number request, reporting the
 * results to a CarListLoadListener. Each method subscribes to an HttpUtils Observable on RxJava's
 * io scheduler, observes on the Android main thread and treats code 200 as success. Only
 * getListData calls loadStart; the two action requests start without it, so a caller that relies
 * on loadStart to show progress sees it only for list loads. getAddNumData sends a non-200 code
 * only to the log, so its listener hears back on success or on a stream error but not when the
 * server returns another code.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.CarListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.CarListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CarListModelImpl implements ICarListModel {
    private static final String TAG = "CarListModelImpl";


    /**
     * On code 200 passes the CarListBean and message to loadListData. Any other code passes the
     * message to loadFailure, and a stream error passes a fixed message to loadFailureDialog.
     */
    @Override
    public void getListData(String tuijian, CarListLoadListener<CarListBean> loadListener) {
        HttpUtils.getCarListData(tuijian)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<CarListBean>>() {
                    @Override
                    public void onNext(BaseResData<CarListBean> resData) {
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
     * Takes a raw CarListLoadListener because only the message is delivered. Success on code 200
     * calls loadDelData with getMsg(), and other codes reach loadFailure.
     */
    @Override
    public void getDelData(String token, CarListLoadListener loadListener) {
        HttpUtils.getCarDelData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadDelData(resData.getMsg());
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

                    // No loadStart here, unlike getListData; this hook only logs.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                    }
                });
    }

    @Override
    public void getAddNumData(String token, CarListLoadListener loadListener) {
        HttpUtils.getCarAddNumData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        // Code 200 calls loadAddNumData with the message; any other code is logged
                        // and no listener method is called.
                        if (200 == resData.getCode()) {
                            loadListener.loadAddNumData(resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // A stream error still reaches the listener through loadFailureDialog, the
                        // only failure callback this method uses.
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
                    }
                });
    }
}
