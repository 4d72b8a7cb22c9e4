/*
 * Loads village list data and other-details data for a query string q and hands each result to a
 * VillageOtherDetailsLoadListener. Both methods create an HttpUtils Observable, run it on the
 * RxJava io scheduler, observe on the Android main thread, and subscribe a DisposableObserver that
 * calls loadStart on subscription. A code of 200 selects the method-specific success callback with
 * the typed payload and message. Other codes go to loadFailure, and stream errors go to
 * loadFailureDialog.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.VillageListBean;
import com.valnora.laifucun.bean.VillageOtherDetailsBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.VillageOtherDetailsLoadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class VillageOtherDetailsModelImpl implements IVillageOtherDetailsModel {
    private static final String TAG = "VillageOtherDetailsModelImpl";
    /**
     * Fetches the village list through the same HttpUtils call that VillageThingModelImpl uses,
     * but reports success through loadSuccessVillageList on this listener.
     */
    @Override
    public void loadVillageListData(String q, final VillageOtherDetailsLoadListener<VillageListBean> loadListener) {
        // The method returns immediately; all results arrive later through loadListener callbacks.
        Observable observable = HttpUtils.getVillageThingListData(q);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<VillageListBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResData<VillageListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        int code = resData.getCode();
                        // The check is an exact match on 200. getData is read only in this branch,
                        // so a failure response's payload is never passed on.
                        if (200 == code) {
                            loadListener.loadSuccessVillageList(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Shown for any Throwable the stream raises, whatever its cause; the
                        // exception message is only logged.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    // super.onStart runs first, then loadStart fires synchronously during
                    // subscribe, before any network work.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Loads the other-details record for q with the same flow as loadVillageListData, using
     * loadSuccessVillageOtherDetails as the success callback.
     */
    @Override
    public void loadVillageOtherDetailsData(String q, final VillageOtherDetailsLoadListener<VillageOtherDetailsBean> loadListener) {
        Observable observable = HttpUtils.getVillageOtherDetailsData(q);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<VillageOtherDetailsBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResData<VillageOtherDetailsBean> resData) {
                        Log.e(TAG, "onNext: ");
                        int code = resData.getCode();
                        if (200 == code) {
                            loadListener.loadSuccessVillageOtherDetails(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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
}
