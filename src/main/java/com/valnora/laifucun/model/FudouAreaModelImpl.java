/*
 * Loads area info and a shop list, each through its own HttpUtils request in an RxJava chain that
 * runs on the io scheduler and reports on the Android main thread. Both methods report to a
 * FudouAreaLoadListener. Body code 200 sends typed data and the message to loadInfoData or
 * loadListData, other codes send the message to loadFailure, and transport errors send a fixed
 * network-error message to loadFailureDialog. Only getInfoData raises loadStart.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.FudouAreaInfoBean;
import com.valnora.laifucun.bean.FudouShopListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.FudouAreaLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class FudouAreaModelImpl implements IFudouAreaModel {

    private final static String TAG = "FudouAreaModelImpl";

    /**
     * The listener's type parameter is FudouAreaInfoBean here, matching the response data type, so
     * loadInfoData receives the bean without a cast.
     */
    @Override
    public void getInfoData(String url, final FudouAreaLoadListener<FudouAreaInfoBean> loadListener) {

        HttpUtils.getFudouAreaInfoData(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<FudouAreaInfoBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<FudouAreaInfoBean> t) {
                        Log.e(TAG, "onNext: ");
                        if (200 == t.getCode()) {
                            loadListener.loadInfoData(t.getData(), t.getMsg());
                        } else {
                            Log.e(TAG, "false: " + t.getMsg());
                            loadListener.loadFailure(t.getMsg());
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
                });
    }

    @Override
    public void getListData(String url, final FudouAreaLoadListener<FudouShopListBean> loadListener) {
        HttpUtils.getFudouAreaShopListData(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<FudouShopListBean>>() {
                    // This onStart only logs and does not call loadStart, so a list request on its
                    // own gives the listener no start signal before data or a failure arrives.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");

                    }

                    @Override
                    public void onNext(BaseResData<FudouShopListBean> t) {
                        Log.e(TAG, "onNext: ");
                        // A 200 reply with an empty or null shop list still goes to loadListData,
                        // because the data is not checked in this branch.
                        if (200 == t.getCode()) {
                            loadListener.loadListData(t.getData(), t.getMsg());
                        } else {
                            Log.e(TAG, "false: " + t.getMsg());
                            loadListener.loadFailure(t.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // The Throwable is not handed on, so the listener cannot tell a timeout
                        // from a parse error; both produce the same fixed message.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }
}
