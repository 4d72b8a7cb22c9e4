/*
 * Fetches the user's wallet data for a JSON request body and reports it to a BaseLoadListener. The
 * request is subscribed on the IO scheduler and observed on the Android main thread. loadStart
 * fires on subscription; a reply with code 200 goes to loadSuccess with its data and msg, any
 * other code to loadFailure, and a thrown error to loadFailureDialog.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.MyWalletBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MyWalletModelImpl implements IMyWalletModel{
    private static final String TAG = "MyWalletModelImpl";
    @Override
    public void loadMyWalletData(String json, final BaseLoadListener<MyWalletBean> loadListener) {
        HttpUtils.getMyWalletData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MyWalletBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<MyWalletBean> resData) {
                        Log.e(TAG, "onNext: " );
                        // Only 200 is success; a code such as 500 sends the server's msg to
                        // loadFailure instead.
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
                        // The Throwable's message is only logged; the user sees a fixed
                        // network-error text.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }
                });
    }
}
