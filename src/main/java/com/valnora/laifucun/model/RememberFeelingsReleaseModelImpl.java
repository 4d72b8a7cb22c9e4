/*
 * Runs three network calls through HttpUtils: one loads type data, one submits new data and one
 * submits changed data. Each reports its outcome to a RememberFeelingsReleaseLoadListener. Every
 * method uses the same chain: the request is subscribed on the RxJava io scheduler and observed on
 * the Android main thread, so all listener callbacks arrive on the UI thread. A body code of 200
 * goes to a success callback, any other code goes to loadFailure with the server message, and an
 * error from the request Observable goes to loadFailureDialog with a fixed network-error message.
 * The methods share only the log tag, so they can be called in any order.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.RememberFeelingReleaseTypeBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.RememberFeelingsReleaseLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RememberFeelingsReleaseModelImpl implements IRememberFeelingsReleaseModel{
    /**
     * Log tag used by every observer in this class; all output goes through Log.e, including
     * normal lifecycle steps.
     */
    private static final String TAG = "RememberFeelingsReleaseModelImpl";
    /**
     * Fetches type data for params; on code 200 it hands getData() and the message to loadTypeData
     * without a null check, so the listener receives whatever the response carries.
     */
    @Override
    public void getTypeData(String params, RememberFeelingsReleaseLoadListener<RememberFeelingReleaseTypeBean> loadListener) {
        HttpUtils.getRememberFeelingsReleaseTypeData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<RememberFeelingReleaseTypeBean>>() {
                    @Override
                    public void onNext(BaseResData<RememberFeelingReleaseTypeBean> baseResData) {
                        Log.e(TAG,"onNext: ");
                        // Only exactly 200 counts as success; a body code of 500, for example,
                        // still arrives through onNext and is routed to loadFailure, not to
                        // onError.
                        if (200==baseResData.getCode()){
                            loadListener.loadTypeData(baseResData.getData(),baseResData.getMsg());
                        }else {
                            Log.e(TAG,"false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    // Reached only when the Observable itself fails, not on a non-200 reply; the
                    // throwable's message is only logged, and the listener gets the fixed message
                    // instead.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: "+e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    // onComplete only logs, so the listener gets no finish callback; clearing
                    // whatever loadStart began is left to the success and failure callbacks.
                    @Override
                    public void onComplete() {
                        Log.e(TAG,"onComplete: ");

                    }

                    // DisposableObserver calls onStart once when the subscription begins, before
                    // any onNext or onError, so loadStart comes before the result callbacks.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Submits params and, on success, passes only the server message to loadSubmitData; the
     * response data is never read, which is why both the listener and BaseResData are used as raw
     * types.
     */
    @Override
    public void submitData(String params, RememberFeelingsReleaseLoadListener loadListener) {
        HttpUtils.submitRememberFeelingsReleaseData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG,"onNext: ");
                        if (200==baseResData.getCode()){
                            loadListener.loadSubmitData(baseResData.getMsg());
                        }else {
                            Log.e(TAG,"false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: "+e.getMessage());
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
     * Same flow as submitData but sent through HttpUtils.submitChangeRememberFeelingsReleaseData;
     * success also lands in loadSubmitData, so the callback alone does not tell a change from a
     * new submission.
     */
    @Override
    public void submitChangeData(String params, RememberFeelingsReleaseLoadListener loadListener) {
        HttpUtils.submitChangeRememberFeelingsReleaseData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG,"onNext: ");
                        if (200==baseResData.getCode()){
                            loadListener.loadSubmitData(baseResData.getMsg());
                        }else {
                            Log.e(TAG,"false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: "+e.getMessage());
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
