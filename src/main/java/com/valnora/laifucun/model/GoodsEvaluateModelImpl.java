/*
 * Requests goods evaluation data from one of two HttpUtils endpoints and forwards the result to a
 * BaseLoadListener. Both methods use raw BaseResData and BaseLoadListener types, so the payload
 * reaches loadSuccess without a type check and the listener has to cast it. The network call runs
 * on the io scheduler and callbacks on the main thread. loadStart comes first, followed by a
 * success, failure or network-error callback.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class GoodsEvaluateModelImpl implements IGoodsEvaluateModel {
    private static final String TAG = "GoodsEvaluateModelImpl";

    @Override
    public void getListData(String q, BaseLoadListener loadListener) {
        HttpUtils.getGoodsEvaluateData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData data) {
                        Log.e(TAG, "onNext: ");
                        // Code 200 in the body counts as success; any other code, e.g. 400,
                        // reports only getMsg() through loadFailure and the payload is not passed
                        // on.
                        if (200 == data.getCode()) {
                            loadListener.loadSuccess(data.getData(), data.getMsg());
                        } else {
                            Log.e(TAG, "false: " + data.getMsg());
                            loadListener.loadFailure(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Errors raised by the stream itself, rather than a non-200 code, end
                        // here; the user-facing text is fixed and the exception detail goes only
                        // to the log.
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
    public void getListData2(String q, BaseLoadListener loadListener) {
        // Identical handling to getListData against a second endpoint, so both observers need
        // matching edits.
        HttpUtils.getGoodsEvaluateData2(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData data) {
                        Log.e(TAG, "onNext: ");
                        if (200 == data.getCode()) {
                            loadListener.loadSuccess(data.getData(), data.getMsg());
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
}
