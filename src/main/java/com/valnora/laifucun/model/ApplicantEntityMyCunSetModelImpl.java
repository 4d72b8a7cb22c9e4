/*
 * Sends the three requests of the village settings screen through HttpUtils: a token fetch, an
 * info fetch and a submit. Each result goes to the listener passed in. Every method builds the
 * same pipeline: the request runs on the RxJava IO scheduler, the result is delivered on the
 * Android main thread, and an anonymous DisposableObserver turns the response into listener
 * callbacks. The listener first gets loadStart. After that it gets the method's own success
 * callback when the response code is 200, loadFailure with the server message for any other code,
 * or loadFailureDialog with a fixed network-error text when the stream errors. The class holds no
 * state besides the log tag.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ApplicantEntityMyCunSetInfoBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.ApplicantEntityMyCunSetLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 村信息设置 Model层
 */
public class ApplicantEntityMyCunSetModelImpl implements IApplicantEntityMyCunSetModel{
    /**
     * Log tag shared by every observer in this class; each lifecycle step is logged at error level
     * under it, including normal ones such as onStart and onComplete.
     */
    private static final String TAG = "ApplicantEntityMyCunSetModelImpl";


    /**
     * Fetches the token wrapped in a QiNiuBean and hands it to loadQiNiuToken together with the
     * server message. The listener is raw-typed here, so the compiler does not check the type of
     * the bean it receives.
     */
    @Override
    public void getQiNiuTokenData(String params, final ApplicantEntityMyCunSetLoadListener loadListener) {
        HttpUtils.getQiNiuTokenData(params)
                .subscribeOn(Schedulers.io())//在IO线程请求
                .observeOn(AndroidSchedulers.mainThread())//加载在UI线程
                .subscribe(new DisposableObserver<BaseResData<QiNiuBean>>() {

                    @Override
                    public void onNext(BaseResData<QiNiuBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Success is judged by the code alone: only exactly 200 succeeds. For
                        // example, a code of 500 with message "x" ends in loadFailure("x"). The
                        // data is passed on as received, so a 200 response with no data still
                        // reaches the success callback.
                        if (200 == resData.getCode()) {
                            loadListener.loadQiNiuToken(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Errors signalled by the stream never reach onNext, so the listener gets
                        // a fixed text through the dialog callback rather than a server message
                        // through loadFailure. e.getMessage() may be null, which only changes the
                        // log line.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        // onStart is triggered when the subscription is made, on the thread
                        // calling this method and before the request is scheduled on the IO pool.
                        // So loadStart precedes any result callback, and the listener can show a
                        // loading state there.
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Loads the current settings. The listener is typed to ApplicantEntityMyCunSetInfoBean, so
     * loadInfoData receives that bean from the response data on code 200.
     */
    @Override
    public void getInfoData(String params, final ApplicantEntityMyCunSetLoadListener<ApplicantEntityMyCunSetInfoBean> loadListener) {
        HttpUtils.getApplicantEntityMyCunInfoSet(params)
                .subscribeOn(Schedulers.io())//在IO线程请求
                .observeOn(AndroidSchedulers.mainThread())//加载在UI线程
                .subscribe(new DisposableObserver<BaseResData<ApplicantEntityMyCunSetInfoBean>>() {

                    @Override
                    public void onNext(BaseResData<ApplicantEntityMyCunSetInfoBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadInfoData(resData.getData(), resData.getMsg());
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
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Submits the settings held in params. The response is read as a raw BaseResData, so any data
     * it carries is ignored; only the message goes to loadSubmitData on code 200.
     */
    @Override
    public void getSubmitData(String params, final ApplicantEntityMyCunSetLoadListener loadListener) {
        HttpUtils.submitApplicantEntityMyCunInfoSet(params)
                .subscribeOn(Schedulers.io())//在IO线程请求
                .observeOn(AndroidSchedulers.mainThread())//加载在UI线程
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadSubmitData(resData.getMsg());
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
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }
}
