/*
 * Loads privacy settings and submits changes through HttpUtils, reporting both to a
 * SettingPrivacyLoadListener. Each request is subscribed on the io scheduler and observed on the
 * main thread, and each calls loadStart when the subscription begins. A body code of 200 goes to
 * loadListData for the load and to loadSubmitData for the submit. Any other code goes to
 * loadFailure with the server message, and an Observable error goes to loadFailureDialog with a
 * fixed network-error message.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.SettingPrivacyBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.SettingPrivacyLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SettingPrivacyModelImpl implements ISettingPrivacyModel{
    private static final String TAG = "SettingPrivacyModelImpl";
    /**
     * Fetches the SettingPrivacyBean for params and, on success, hands its data and message to
     * loadListData unchanged.
     */
    @Override
    public void getData(String params, SettingPrivacyLoadListener<SettingPrivacyBean> loadListener) {
        HttpUtils.getSettingPrivacyData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<SettingPrivacyBean>>() {
                    @Override
                    public void onNext(BaseResData<SettingPrivacyBean> baseResData) {
                        Log.e(TAG,"onNext: ");
                        // Success means exactly 200; any other code, including other 2xx values,
                        // is treated as a failure.
                        if (200==baseResData.getCode()){
                            loadListener.loadListData(baseResData.getData(),baseResData.getMsg());
                        }else {
                            Log.e(TAG,"false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    // Covers failures of the request Observable itself; the listener always
                    // receives the same fixed text, and the cause is only logged.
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
     * Sends params through HttpUtils.submitMineInforMationData and reports only the message on
     * success; the raw listener and response reflect that no data is read back.
     */
    @Override
    public void getSubmitData(String params, SettingPrivacyLoadListener loadListener) {
        HttpUtils.submitMineInforMationData(params)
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

                    // loadStart fires here once per call, before the submit result or any failure
                    // arrives.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                        loadListener.loadStart();
                    }
                });
    }
}
