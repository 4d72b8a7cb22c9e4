/*
 * Submits an operation-center application by passing the params string to HttpUtils and reporting
 * the outcome to a BaseLoadListener. The request runs on the RxJava IO scheduler, and each result
 * callback is delivered on the Android main thread, so the listener can update views directly. The
 * listener gets loadStart first. It then gets loadSuccess or loadFailure for a parsed response, or
 * loadFailureDialog when the call itself fails.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class OperationCenterApplyModelImpl implements IOperationCenterApplyModel {
    private static final String TAG = "OperationCenterApplyModelImpl";

    @Override
    public void submitData(String params, final BaseLoadListener loadListener) {
        // BaseResData and the listener are used raw here, so whatever getData returns reaches
        // loadSuccess without a compile-time type.
        HttpUtils.submitOperationCenterApplyData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        // Only code 200 counts as success. Any other code, such as 500, passes the
                        // server's msg to loadFailure instead.
                        if (200 == resData.getCode()){
                            loadListener.loadSuccess(resData.getData(),resData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+resData.getMsg() );
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {  //失败
                        Log.e(TAG, "onError: "+e.getMessage() );
                        // The Throwable's message is only logged, and the user sees a fixed
                        // network-error text whatever the cause.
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
