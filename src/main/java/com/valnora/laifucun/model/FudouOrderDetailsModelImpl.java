/*
 * Fetches a typed detail record and a second result delivered as text, and reports each to a
 * FudouOrderDetailsLoadListener. Both methods run their HttpUtils call on the io scheduler and
 * deliver on the main thread. Each signals loadStart when the subscription begins, sends a 200
 * response to its own success callback, sends other codes to loadFailure with the server message,
 * and sends stream errors to loadFailureDialog with a fixed network-error text.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.FudouOrderDetailsBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.FudouOrderDetailsLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class FudouOrderDetailsModelImpl implements IFudouOrderDetailsModel {

    private static final String TAG = "FudouOrderDetailsModelImpl";

    /**
     * Typed request: a 200 response passes the FudouOrderDetailsBean payload and message to
     * loadInfoData.
     */
    @Override
    public void getInfoData(String userId, final FudouOrderDetailsLoadListener<FudouOrderDetailsBean> loadListener) {
        HttpUtils.getFudouOrderDetailsData(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<FudouOrderDetailsBean>>() {
                    @Override
                    public void onNext(BaseResData<FudouOrderDetailsBean> data) {
                        Log.e(TAG, "onNext: ");
                        // Any code other than exactly 200 is a failure, and its payload is
                        // dropped; only the message reaches loadFailure.
                        if (200 == (data.getCode())) {//  code == 200正确
                            loadListener.loadInfoData(data.getData(), data.getMsg());
                        } else {
                            Log.e(TAG, "false: " + data.getMsg());
                            loadListener.loadFailure(data.getMsg());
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
     * The response is raw, so its payload has no declared type; the listener receives it as a
     * String through loadWuliuData.
     */
    @Override
    public void getWuliuData(String userId, final FudouOrderDetailsLoadListener loadListener) {
        HttpUtils.getOrderDetailsWuliu2Data(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData data) {
                        Log.e(TAG, "onNext: ");
                        if (200 == (data.getCode())) {//  code == 200正确
                            // The payload is turned into text with toString. A String payload
                            // passes through as itself; any other object reaches the listener as
                            // its toString text, which is not parsed.
                            loadListener.loadWuliuData(data.getData().toString(), data.getMsg());
                        } else {
                            Log.e(TAG, "false: " + data.getMsg());
                            loadListener.loadFailure(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // The exception text is only logged; the listener always gets the same
                        // fixed message, whatever the error.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    // Fires once as the subscription starts, before any result callback, so
                    // loadStart always comes first.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }
}
