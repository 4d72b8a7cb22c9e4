/*
 * Submits data and loads two lists through HttpUtils, reporting to a SettledInLoadListener. Each
 * call is subscribed on the io scheduler and observed on the main thread, and each calls loadStart
 * when the subscription begins. The two list loads return the same SettledInListBean type and
 * differ only in endpoint and success callback. A body code of 200 selects the method's own
 * success callback, any other code calls loadFailure with the server message, and an Observable
 * error calls loadFailureDialog with a fixed network-error message.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.SettledInListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.SettledInLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SettledInModelImpl implements ISettledInModel{
    /**
     * Log tag for every observer here; all lifecycle steps are logged at error level.
     */
    private static final String TAG = "SettledInModelImpl";
    /**
     * Sends params through HttpUtils.submitMineInforMationData, the same request
     * SettingPrivacyModelImpl.getSubmitData uses; on success only the message reaches
     * loadSubmitData.
     */
    @Override
    public void getSubmitData(String params, SettledInLoadListener loadListener) {
        HttpUtils.submitMineInforMationData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG,"onNext: ");
                        // Only code 200 is success; any other value, even one whose message reads
                        // as a success, goes to loadFailure.
                        if (200==baseResData.getCode()){
                            loadListener.loadSubmitData(baseResData.getMsg());
                        }else {
                            Log.e(TAG,"false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    // Transport or stream failures end here; the listener gets the fixed text,
                    // never the throwable.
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
     * Loads the list from HttpUtils.getSettledInCunListData and passes the data and message to
     * loadCunData, without a null check on the data.
     */
    @Override
    public void getCunListData(String params, SettledInLoadListener<SettledInListBean> loadListener) {
        HttpUtils.getSettledInCunListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<SettledInListBean>>() {
                    @Override
                    public void onNext(BaseResData<SettledInListBean> baseResData) {
                        Log.e(TAG,"onNext: ");
                        if (200==baseResData.getCode()){
                            loadListener.loadCunData(baseResData.getData(),baseResData.getMsg());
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

                    // Each call triggers loadStart once at subscription, so the listener can
                    // prepare before either list arrives.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Same flow and bean type as getCunListData but sent to HttpUtils.getSettledInZhenListData,
     * with results delivered to loadZhenData. The callback is the only way the listener tells the
     * two lists apart.
     */
    @Override
    public void getZhenListData(String params, SettledInLoadListener<SettledInListBean> loadListener) {
        HttpUtils.getSettledInZhenListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<SettledInListBean>>() {
                    @Override
                    public void onNext(BaseResData<SettledInListBean> baseResData) {
                        Log.e(TAG,"onNext: ");
                        if (200==baseResData.getCode()){
                            loadListener.loadZhenData(baseResData.getData(),baseResData.getMsg());
                        }else {
                            Log.e(TAG,"false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    // As in the other methods, only the log keeps the throwable's message, and the
                    // listener gets the fixed text.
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
