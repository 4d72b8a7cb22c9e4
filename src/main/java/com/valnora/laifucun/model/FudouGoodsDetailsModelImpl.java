/*
 * Fetches FudouGoodsDetailsData from the URL the caller supplies and hands the result to a
 * BaseLoadListener typed with that bean. The HttpUtils request runs on the RxJava io scheduler,
 * and every callback is delivered on the Android main thread.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.FudouGoodsDetailsData;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class FudouGoodsDetailsModelImpl implements IFudouGoodsDetailsModel {

    private final static String TAG = "FudouGoodsDetailsModelImpl";

    @Override
    public void getInfoData(String url, final BaseLoadListener<FudouGoodsDetailsData> loadListener) {

        HttpUtils.getFudouGoodsDetailsData(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<FudouGoodsDetailsData>>() {
                    // loadStart fires once at subscription, so it precedes any success or failure
                    // callback.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<FudouGoodsDetailsData> t) {
                        Log.e(TAG, "onNext: ");
                        // Only code 200 counts as success, and the typed data and message go to
                        // loadSuccess. Any other code, for example 404, sends just the message to
                        // loadFailure.
                        if (200 == t.getCode()) {
                            loadListener.loadSuccess(t.getData(), t.getMsg());
                        } else {
                            Log.e(TAG, "false: " + t.getMsg());
                            loadListener.loadFailure(t.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // The thrown error is not passed on; the listener gets only the fixed
                        // network-error message.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }
}
