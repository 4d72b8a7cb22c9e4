/*
 * Fetches the user's promotion info for a JSON request body and reports the outcome to a
 * BaseLoadListener. The request is subscribed on the IO scheduler and its callbacks are delivered
 * on the Android main thread, so the listener can touch views. loadStart fires on subscription; a
 * reply with code 200 goes to loadSuccess, any other code goes to loadFailure with the server's
 * msg, and a thrown error goes to loadFailureDialog.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.MyPromoteBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MyPromoteModelImpl implements IMyPromoteModel{
    private static final String TAG = "MyPromoteModelImpl";
    @Override
    public void getInfoData(String json, final BaseLoadListener<MyPromoteBean> loadListener) {
        HttpUtils.getMyPromoteInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MyPromoteBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<MyPromoteBean> resData) {
                        Log.e(TAG, "onNext: " );
                        // Only code 200 counts as success; getData() is passed on unchecked, so a
                        // 200 reply without data reaches loadSuccess as null.
                        if (200 == resData.getCode()) {
                            loadListener.loadSuccess(resData.getData(),resData.getMsg());
                        } else {
                            Log.e(TAG, "false: "+resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // The Throwable's message is only logged; the user is shown a fixed text
                        // meaning "network error, please try again later".
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }
                });
    }
}
