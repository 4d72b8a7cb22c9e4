/*
 * Runs three requests and reports each to a LocalMerchantsDetailsPayLoadListener: getPayData uses
 * submitLocalMerchantsPayData, getPayPswData uses getPayPswData, and getCheckPayPswData uses
 * getCheckPayPswData. Each request runs on the io scheduler, calls back on the main thread and
 * fires loadStart first. Success for each lands on its own callback: loadPayData, loadPayPsw or
 * loadCheckPayPsw. loadFailure and loadFailureDialog are shared, so a caller with several requests
 * in flight cannot tell from those two which one failed. Nothing here orders the calls; any
 * sequencing is up to the caller.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.LocalMerchantsDetailsPayLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LocalMerchantsDetailsPayModelImpl implements ILocalMerchantsDetailsPayModel{

    private static final String TAG = "LocalMerchantsDetailsPayModelImpl";

    @Override
    public void getPayData(String json,final LocalMerchantsDetailsPayLoadListener loadListener){
        HttpUtils.submitLocalMerchantsPayData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()){
                            loadListener.loadPayData(resData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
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

    @Override
    public void getPayPswData(String json,final LocalMerchantsDetailsPayLoadListener loadListener){
        HttpUtils.getPayPswData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()){
                            loadListener.loadPayPsw(true,resData.getMsg());
                        } else if (401 == resData.getCode()){
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadPayPsw(false,resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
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

    @Override
    public void getCheckPayPswData(String json ,final LocalMerchantsDetailsPayLoadListener loadListener){
        HttpUtils.getCheckPayPswData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()){
                            loadListener.loadCheckPayPsw(true,resData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
                        // A thrown error here gives the same fixed text as in the other two
                        // requests, so the dialog cannot show which step failed.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        // Every one of the three requests calls loadStart, so a caller that chains
                        // them sees one start per request.
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

}
