/*
 * Sends the sign request and reports its outcome to a BaseLoadListener. The listener gets
 * loadStart when subscribed, then loadSuccess or loadFailure depending on the code, or
 * loadFailureDialog on a stream error, all on the main thread.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MyIntegralSignModelImpl implements IMyIntegralSignModel{

    private static final String TAG = "MyIntegralSignModelImpl";


    /**
     * Nothing here blocks repeated calls. Each call subscribes anew, so it sends its own request
     * and triggers its own loadStart.
     */
    @Override
    public void getSignData(String jsonString, final BaseLoadListener loadListener) {
        HttpUtils.getSignData(jsonString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        // The payload is raw and is passed on untyped. A code such as 201 counts
                        // as a failure, because only 200 counts as success.
                        if(200==resData.getCode()){//请求成功
                            loadListener.loadSuccess(resData.getData(),resData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+resData.getMsg());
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
}
