/*
 * Sends three independent HttpUtils requests that report to one ConvenientTelReleaseLoadListener:
 * a type list, a QiNiu token and a submit. Each request runs on the io scheduler, delivers on the
 * Android main thread, and calls loadStart from onStart. A code-200 response goes to a
 * request-specific method: loadTelTypeData, loadQiNiuToken or loadSubmitData. Any other code goes
 * to the shared loadFailure with the server message, and a stream error goes to the shared
 * loadFailureDialog. The methods share no state and impose no order, so the listener gets one
 * loadStart per request, even when requests overlap.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ConvenientTelTypeListBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.ConvenientTelReleaseLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ConvenientTelTypeReleaseModelImpl implements IConvenientTelTypeReleaseModel {
    private static final String TAG = "ConvenientTelTypeReleaseModelImpl";

    /**
     * Loads the type choices for q, and the resulting bean reaches loadTelTypeData.
     */
    @Override
    public void getTelTypeData(String q, ConvenientTelReleaseLoadListener<ConvenientTelTypeListBean> loadListener) {
        //  调用数据请求接口，请求数据
        HttpUtils.getConvenientTelTypeListData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ConvenientTelTypeListBean>>() {
                    @Override
                    public void onNext(BaseResData<ConvenientTelTypeListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Only code 200 counts. A 500 reply, for example, goes to loadFailure with
                        // its msg rather than to the dialog.
                        if (200 == resData.getCode()) {
                            loadListener.loadTelTypeData(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //加载异常，弹窗提示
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
                        loadListener.loadStart();//  请求前加载中提示框
                    }
                });
    }

    /**
     * Fetches a QiNiuBean for q. The listener is typed to QiNiuBean here, while the other two
     * methods take it typed to the type list or raw.
     */
    @Override
    public void getQiNiuTokenData(String q, ConvenientTelReleaseLoadListener<QiNiuBean> loadListener) {
        //  调用数据请求接口，请求数据
        HttpUtils.getQiNiuTokenData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<QiNiuBean>>() {
                    @Override
                    public void onNext(BaseResData<QiNiuBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            // The token bean is handed over as is, and nothing in this class uses
                            // it further.
                            loadListener.loadQiNiuToken(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //加载异常，弹窗提示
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
                        loadListener.loadStart();//  请求前加载中提示框
                    }
                });
    }

    /**
     * Submits the data described by q. It uses a raw listener and raw BaseResData because only the
     * reply's code and msg are read.
     */
    @Override
    public void getSubmitData(String q, ConvenientTelReleaseLoadListener loadListener) {
        //  调用数据请求接口，请求数据
        HttpUtils.submitConvenientTelData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            // On success, only the message is passed to loadSubmitData.
                            loadListener.loadSubmitData(resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    // As with the other two requests, an error shows the same fixed dialog text,
                    // and e's message is only logged.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //加载异常，弹窗提示
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    // Raises the loading prompt once per submit, at subscribe time.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//  请求前加载中提示框
                    }
                });
    }
}
