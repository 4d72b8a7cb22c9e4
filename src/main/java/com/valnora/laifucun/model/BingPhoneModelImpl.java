/*
 * Backs phone binding with two HttpUtils requests: one that calls getCodeBingPhoneData and one
 * that submits the phone data. Both subscribe on the RxJava IO scheduler and deliver on the
 * Android main thread. In each, loadStart fires on subscription. Then the method's own callback
 * follows on code 200, loadFailure with the server message on other codes, or loadFailureDialog
 * with a fixed network-error text when the stream errors. The two calls share nothing but the log
 * tag, so their order is up to the caller.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.BingPhoneLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 绑定手机号 Model层
 */
public class BingPhoneModelImpl implements IBingPhoneModel{
    private static final String TAG = "BingPhoneModelImpl";


    /**
     * Calls getCodeBingPhoneData with params. The response is read as a raw BaseResData, so only
     * the message goes to loadCodeData on code 200.
     */
    @Override
    public void getCodeData(String params, final BingPhoneLoadListener loadListener) {
        HttpUtils.getCodeBingPhoneData(params)
                .subscribeOn(Schedulers.io())//在IO线程请求
                .observeOn(AndroidSchedulers.mainThread())//加载在UI线程
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        // Only exactly 200 is success; for example, a code of 400 with message "x"
                        // gives loadFailure("x") and loadCodeData is not called.
                        if (200 == resData.getCode()) {
                            loadListener.loadCodeData(resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Stream errors bypass the code check; the listener receives a fixed text
                        // rather than a server message.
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
     * Submits the phone data in params. On code 200 the returned MineInforMationBean and message
     * go to the listener's submitPhoneData, so the caller gets that bean back along with the
     * message.
     */
    @Override
    public void submitPhoneData(String params, final BingPhoneLoadListener<MineInforMationBean> loadListener) {
        HttpUtils.submitBingPhoneData(params)
                .subscribeOn(Schedulers.io())//在IO线程请求
                .observeOn(AndroidSchedulers.mainThread())//加载在UI线程
                .subscribe(new DisposableObserver<BaseResData<MineInforMationBean>>() {

                    @Override
                    public void onNext(BaseResData<MineInforMationBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            // The data is forwarded as received, even if null; the listener must
                            // handle a success with no bean.
                            loadListener.submitPhoneData(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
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
                        // loadStart runs on subscription, before the IO request, so the listener
                        // can show progress before any result arrives.
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }
}
