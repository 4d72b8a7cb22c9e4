/*
 * Wraps seven backend calls for the release-information flow into RxJava subscriptions that all
 * report to a ReleaseInforMationLoadListener: category data, a QiNiu token, pay data, pay-way
 * data, pay-password data, the pay-password check and the final submission. Each method takes a
 * prepared request string and gets an Observable from HttpUtils. It runs the request on the IO
 * scheduler and delivers results on the Android main thread. Every method calls loadStart on
 * subscription, then sends a response code of 200 to a method-specific success callback, most
 * other codes to loadFailure, and errors raised by the Observable to loadFailureDialog. The class
 * keeps no state besides its log tag, so the calls need no particular order.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.ReleaseBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.bean.ReleaseInforMationSubmitBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.ReleaseInforMationLoadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ReleaseInforMationModelImpl implements IReleaseInforMationModel {

    /**
     * Log tag shared by all seven pipelines; every callback logs at error level, so this tag is
     * what groups them in logcat rather than the severity.
     */
    private static final String TAG = "ReleaseInforMationModelImpl";

    /**
     * Calls the same HttpUtils.getReleaseClassifyData endpoint as
     * ReleaseModelImpl.loadReleaseData, but reports success through loadReleaseData on this
     * listener instead of loadSuccess, so changes to the response handling may be needed in both
     * places.
     */
    @Override
    public void getReleaseData(String data, final ReleaseInforMationLoadListener loadListener ) {
        Observable<BaseResData<ReleaseBean>> classifyObservable = HttpUtils.getReleaseClassifyData(data);
        // subscribeOn moves the HttpUtils work off the caller's thread, and observeOn makes
        // onNext, onError and onComplete run on the main thread, so the listener may touch views
        // directly; without observeOn those callbacks would arrive on an IO thread.
        classifyObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ReleaseBean>>() {
                    @Override
                    public void onNext(BaseResData<ReleaseBean> releaseBeanBaseResData) {
                        Log.e(TAG,"onNext: ");
                        // Success is decided by the business code in the body, not by the
                        // transport: code 200 passes data and message to loadReleaseData; for
                        // example code 500 with message "x" calls loadFailure("x") and the data is
                        // dropped.
                        if (200 == releaseBeanBaseResData.getCode()) {
                            loadListener.loadReleaseData(releaseBeanBaseResData.getData(),releaseBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + releaseBeanBaseResData.getMsg());
                            loadListener.loadFailure(releaseBeanBaseResData.getMsg());
                        }
                    }

                    // Reached only when the Observable signals an error, never for a non-200 code;
                    // the exception text is only logged, and the listener always gets the same
                    // fixed message through loadFailureDialog.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    // The listener gets no completion callback, so the only ends to the loadStart
                    // call are the success, loadFailure or loadFailureDialog callbacks.
                    @Override
                    public void onComplete() {
                        Log.e(TAG,"onComplete: ");
                    }

                    // DisposableObserver calls onStart once when subscribe runs, before any
                    // response, so loadStart is invoked synchronously inside getReleaseData on the
                    // caller's thread rather than through observeOn.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Same threading and error routing as getReleaseData; only the payload type QiNiuBean and the
     * success callback loadQiNiuToken differ.
     */
    @Override
    public void getQiNiuTokenData(String data, final ReleaseInforMationLoadListener loadListener ) {
        Observable<BaseResData<QiNiuBean>> qiNiuObservable = HttpUtils.getQiNiuTokenData(data);
        qiNiuObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<QiNiuBean>>() {
                    @Override
                    public void onNext(BaseResData<QiNiuBean> qiNiuBeanBaseResData) {
                        Log.e(TAG,"onNext: ");
                        if (200 == qiNiuBeanBaseResData.getCode()) {
                            loadListener.loadQiNiuToken(qiNiuBeanBaseResData.getData(),qiNiuBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + qiNiuBeanBaseResData.getMsg());
                            loadListener.loadFailure(qiNiuBeanBaseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Unlike the first two methods, the listener is declared with ReleaseInforMationPayBean as its
     * type argument, matching the Observable's payload that a 200 response hands to loadPayData.
     */
    @Override
    public void getPayData(String data, final ReleaseInforMationLoadListener<ReleaseInforMationPayBean> loadListener ) {
        Observable<BaseResData<ReleaseInforMationPayBean>> payObservable = HttpUtils.getPayData(data);
        payObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ReleaseInforMationPayBean>>() {
                    @Override
                    public void onNext(BaseResData<ReleaseInforMationPayBean> payBeanBaseResData) {
                        Log.e(TAG,"onNext: ");
                        if (200 == payBeanBaseResData.getCode()) {
                            loadListener.loadPayData(payBeanBaseResData.getData(),payBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + payBeanBaseResData.getMsg());
                            loadListener.loadFailure(payBeanBaseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Follows the same pattern with PayWayBean as both the listener's type argument and the
     * payload, which a 200 response passes to loadPayWayData.
     */
    @Override
    public void getPayWayData(String data, final ReleaseInforMationLoadListener<PayWayBean> loadListener ) {
        Observable<BaseResData<PayWayBean>> payWayObservable = HttpUtils.getPayWayData(data);
        payWayObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<PayWayBean>>() {
                    @Override
                    public void onNext(BaseResData<PayWayBean> payWayBeanBaseResData) {
                        Log.e(TAG,"onNext: ");
                        if (200 == payWayBeanBaseResData.getCode()) {
                            loadListener.loadPayWayData(payWayBeanBaseResData.getData(),payWayBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + payWayBeanBaseResData.getMsg());
                            loadListener.loadFailure(payWayBeanBaseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * The response is a raw BaseResData with no typed payload, so only its code and message are
     * used; this is the only method in the class that splits three ways on the code.
     */
    @Override
    public void getPayPswData(String data, final ReleaseInforMationLoadListener loadListener ) {
        Observable<BaseResData> payPswObservable = HttpUtils.getPayPswData(data);
        payPswObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG,"onNext: ");
                        // Code 200 reports a true flag with the server message.
                        if (200 == baseResData.getCode()) {
                            loadListener.loadPayPsw(true,baseResData.getMsg());
                        } else if (401 == baseResData.getCode()) {
                            Log.e(TAG, "false: " + baseResData.getMsg());
                            loadListener.loadPayPsw(false,baseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Reads the result of HttpUtils.getCheckPayPswData; unlike getPayPswData it has no 401 branch,
     * so a 401 here ends in loadFailure and loadCheckPayPsw is only ever called with true.
     */
    @Override
    public void getCheckPayPswData(String data, final ReleaseInforMationLoadListener loadListener ) {
        Observable<BaseResData> payPswObservable = HttpUtils.getCheckPayPswData(data);
        payPswObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG,"onNext: ");
                        // Only code 200 counts as a passed check; the message travels with the
                        // true flag.
                        if (200 == baseResData.getCode()) {
                            loadListener.loadCheckPayPsw(true,baseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Sends the final submission through HttpUtils.getReleaseSubmitData; a 200 response passes its
     * ReleaseInforMationSubmitBean and message to loadSubmitData.
     */
    @Override
    public void getSubmitData(String data, final ReleaseInforMationLoadListener<ReleaseInforMationSubmitBean> loadListener ) {
        Observable<BaseResData<ReleaseInforMationSubmitBean>> submitObservable = HttpUtils.getReleaseSubmitData(data);
        submitObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ReleaseInforMationSubmitBean>>() {
                    @Override
                    public void onNext(BaseResData<ReleaseInforMationSubmitBean> submitBeanBaseResData) {
                        Log.e(TAG,"onNext: ");
                        if (200 == submitBeanBaseResData.getCode()) {
                            loadListener.loadSubmitData(submitBeanBaseResData.getData(),submitBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + submitBeanBaseResData.getMsg());
                            loadListener.loadFailure(submitBeanBaseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

}
