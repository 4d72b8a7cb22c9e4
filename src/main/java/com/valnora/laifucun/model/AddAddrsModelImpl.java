/*
 * Submits address params via HttpUtils.submitAddrsData and reports the server reply to a raw
 * BaseLoadListener. Both the response and the listener are raw types, so the data reaches
 * loadSuccess as an untyped Object. The caller must cast it to whatever shape it expects.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AddAddrsModelImpl implements IAddAddrsModel {

    private static final String TAG = "AddAddrsModelImpl";

    @Override
    public void submitData(String params, BaseLoadListener loadListener) {

        HttpUtils.submitAddrsData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData t) {
                        Log.e(TAG, "onNext: ");
                        // Success requires code exactly 200; then the untyped getData() result and
                        // the message go to loadSuccess.
                        if (200 == t.getCode()) {
                            loadListener.loadSuccess(t.getData(),t.getMsg());
                        } else {
                            Log.e(TAG, "false: "+t.getMsg() );
                            loadListener.loadFailure(t.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        // Stream errors show a fixed network-error text. e.getMessage() can be
                        // null for some throwables and is only logged.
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
                        // Runs on the subscribing thread before the request is scheduled, so the
                        // listener sees loadStart first.
                        loadListener.loadStart();
                    }
                });
    }
}
