/*
 * Fetches category data for two lists, a left one and a right one, through the same
 * HttpUtils.getLocalMerchantsApplyCategroyListData request. Both methods run the call on the io
 * scheduler and deliver on the main thread. They differ only in where a 200 reply goes:
 * getLeftListData calls loadLeftListData, and getRightListData calls loadRightListData, each with
 * the parsed LocalMerchantsApplyCategoryTypeBean and the message. The caller-built json is the
 * only input that differs between the two requests. Other codes reach loadFailure, and thrown
 * errors reach loadFailureDialog.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.LocalMerchantsApplyCategoryTypeBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.LocalMerchantsApplyCategoryListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LocalMerchantsApplyCategoryListModelImpl implements ILocalMerchantsApplyCategoryListModel {

    /**
     * Shared log tag for both requests, so log lines alone do not show whether the left or right
     * list produced them.
     */
    private static final String TAG = "LocalMerchantsApplyCategoryListModelImpl";

    @Override
    public void getLeftListData(String json,final LocalMerchantsApplyCategoryListLoadListener<LocalMerchantsApplyCategoryTypeBean> loadListener){
        HttpUtils.getLocalMerchantsApplyCategroyListData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<LocalMerchantsApplyCategoryTypeBean>>() {
                    @Override
                    public void onNext(BaseResData<LocalMerchantsApplyCategoryTypeBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // A code of 200 sends the data through with no null check, so whatever
                        // getData returns, null included, reaches the listener.
                        if (200 == resData.getCode()){
                            loadListener.loadLeftListData(resData.getData(),resData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
                        // Stream errors, such as no connection or an unparsable body, end here
                        // with a fixed text instead of any server message.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        // loadStart fires at subscription, before the request leaves the io
                        // thread, so the listener can show progress first.
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    @Override
    public void getRightListData(String json,final LocalMerchantsApplyCategoryListLoadListener<LocalMerchantsApplyCategoryTypeBean> loadListener){
        HttpUtils.getLocalMerchantsApplyCategroyListData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<LocalMerchantsApplyCategoryTypeBean>>() {
                    @Override
                    public void onNext(BaseResData<LocalMerchantsApplyCategoryTypeBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()){
                            // Success goes to loadRightListData. Failures share loadFailure and
                            // loadFailureDialog with the left list, so those two callbacks cannot
                            // tell which list failed.
                            loadListener.loadRightListData(resData.getData(),resData.getMsg());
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
                        // Every call fires loadStart again, so with both lists loading the
                        // listener receives it twice.
                        loadListener.loadStart();
                    }
                });
    }

}
