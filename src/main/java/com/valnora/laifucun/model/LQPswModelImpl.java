/*
 * Sends two JSON requests through HttpUtils, one from getSetPayPsdData and one from
 * getLoginCodeData, and reports each outcome to a BaseLoadListener. Each method runs its request
 * on the io scheduler and delivers the result on the Android main thread. A reply is judged by its
 * code. Any code other than 200 goes to loadFailure with the server message. A thrown error goes
 * to loadFailureDialog with a fixed network-error text instead. The calls share no state: each one
 * builds its own observer, so two calls can be in flight at once.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LQPswModelImpl implements ILQPswModel {

    /**
     * Log tag for every message in this class; all of them are written at error level through
     * Log.e, including the plain progress traces.
     */
    private static final String TAG = "LQPswModelImpl";

    @Override
    public void loadLQPswData(String json,final BaseLoadListener loadListener){
        HttpUtils.getSetPayPsdData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()){
                            loadListener.loadFailure(resData.getMsg());
                            loadListener.loadSuccess("",resData.getMsg());
                        }else {
                            // Any code other than 200, for example 400, is logged and then sent to
                            // loadFailure with the server message rather than to
                            // loadFailureDialog.
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures end the stream here; the exception text is
                        // only logged, and the user sees a fixed network-error message.
                        Log.e(TAG, "onError: "+e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        // super.onStart keeps the base DisposableObserver behaviour. loadStart
                        // follows it because onStart runs once at subscription, before onNext or
                        // onError, so the listener sees the start first.
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    @Override
    public void getLQPswCodeData(String json,final BaseLoadListener loadListener){
        HttpUtils.getLoginCodeData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()){
                            loadListener.loadFailure(resData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + resData.getMsg());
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
