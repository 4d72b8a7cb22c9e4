/*
 * Wraps four requests, each an HttpUtils Observable run on the io scheduler with results delivered
 * to a WithdrawalLoadListener on the main thread. Every method calls loadStart on subscription,
 * routes code 200 to its own success callback, sends other codes to loadFailure with the server
 * message, and turns stream errors into loadFailureDialog with a fixed text. getPayPswData alone
 * treats code 401 as a normal answer and reports it as loadPayPsw(false, msg). No state is kept
 * between calls, so the caller decides their order.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.BingCardBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.WithdrawalLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class WithdrawalModelImpl implements IWithdrawalModel {
    private static final String TAG = "WithdrawalModelImpl";

    public WithdrawalModelImpl() {
    }

    /**
     * The only method here that delivers a typed bean: getData() of a 200 reply goes to
     * loadInfoData together with the message.
     */
    @Override
    public void getInfoData(String q, final WithdrawalLoadListener<BingCardBean> loadListener) {
        HttpUtils.getBingCardInfoData(q)
                .subscribeOn(Schedulers.io()) // 请求在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在mainThread
                .subscribe(new DisposableObserver<BaseResData<BingCardBean>>() {
                    @Override
                    public void onNext(BaseResData<BingCardBean> bannerListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        // Code 200 is the sole success value; every other code is handed to
                        // loadFailure with the server's message.
                        if (200 == bannerListBeanBaseResData.getCode()) {
                            loadListener.loadInfoData(bannerListBeanBaseResData.getData(), bannerListBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + bannerListBeanBaseResData.getMsg());
                            loadListener.loadFailure(bannerListBeanBaseResData.getMsg());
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
     * The listener is raw here; a 200 reply yields loadSubmitData(msg) and the reply's data is not
     * read.
     */
    @Override
    public void submitData(String q, final WithdrawalLoadListener loadListener) {
        HttpUtils.submitWithdrawalData(q)
                .subscribeOn(Schedulers.io()) // 请求在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在mainThread
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == baseResData.getCode()) {
                            loadListener.loadSubmitData(baseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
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

                    // loadStart fires during subscribe, ahead of any reply, in the same way for
                    // all four requests.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    @Override
    public void getPayPswData(String q, final WithdrawalLoadListener loadListener) {
        HttpUtils.getPayPswData(q)
                .subscribeOn(Schedulers.io()) // 请求在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在mainThread
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG, "onNext: ");
                        // Three-way split on code: 200 gives loadPayPsw(true, msg), 401 gives
                        // loadPayPsw(false, msg), and any other code, e.g. 500, gives
                        // loadFailure(msg), so a false flag and a failure are separate outcomes
                        // for the listener.
                        if (200 == baseResData.getCode()) {
                            loadListener.loadPayPsw(true,baseResData.getMsg());
                        } else if (401 == baseResData.getCode()) {
                            Log.e(TAG, "false: " + baseResData.getMsg());
                            loadListener.loadPayPsw(false, baseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    // Stream errors bypass the code checks above, so loadPayPsw is not called for
                    // a failed request; the listener gets loadFailureDialog instead.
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
     * Unlike getPayPswData there is no 401 branch: in this method loadCheckPayPsw only receives
     * true, and every non-200 code, 401 included, ends in loadFailure.
     */
    @Override
    public void getCheckPayPswData(String q, final WithdrawalLoadListener loadListener) {
        HttpUtils.getCheckPayPswData(q)
                .subscribeOn(Schedulers.io()) // 请求在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在mainThread
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == baseResData.getCode()) {
                            loadListener.loadCheckPayPsw(true,baseResData.getMsg());
                        } else{
                            Log.e(TAG, "false: " + baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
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
