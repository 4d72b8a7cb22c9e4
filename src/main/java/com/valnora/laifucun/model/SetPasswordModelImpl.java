/*
 * Submits password data through HttpUtils and reports to a BaseLoadListener. The request runs on
 * the io scheduler and is observed on the main thread. loadStart comes first; then a body code of
 * 200 leads to loadSuccess, any other code to loadFailure, and an Observable error to
 * loadFailureDialog.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SetPasswordModelImpl implements ISetPasswordModel{
    private static final String TAG = "SetPasswordModelImpl";
    /**
     * On code 200 it forwards both getData() and the message to loadSuccess; with raw BaseResData
     * the data reaches the listener untyped.
     */
    @Override
    public void submitData(String params, BaseLoadListener loadListener) {
        HttpUtils.submitPasswordData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG,"onNext: ");
                        if (200==baseResData.getCode()){
                            loadListener.loadSuccess(baseResData.getData(),baseResData.getMsg());
                        }else {
                            Log.e(TAG,"false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    // Only the log keeps the throwable's message; the listener gets a fixed
                    // network-error text.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: "+e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"onComplete: ");

                    }

                    // Runs once at subscription, before any result, which is what lets loadStart
                    // precede loadSuccess or a failure.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                        loadListener.loadStart();
                    }
                });
    }
}
