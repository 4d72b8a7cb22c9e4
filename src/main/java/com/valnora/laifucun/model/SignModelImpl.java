/*
 * Runs two independent requests through HttpUtils. getInfoData fetches a SignBean via
 * getTTSignData, and getSignedData fetches a SignedBean via getSignData. Both map Rx events onto a
 * SignLoadListener in the same way: loadStart on subscription, the matching success callback with
 * data and msg for code 200, loadFailure with the server msg otherwise, and loadFailureDialog with
 * a fixed text on thrown errors. Both requests use the same failure callbacks, so a listener
 * shared between them cannot tell from the callback which request failed.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.SignBean;
import com.valnora.laifucun.bean.SignedBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.SignLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SignModelImpl implements ISignModel{

    private static final String TAG = "SignModelImpl";

    /**
     * Non-blocking. The SignBean arrives later through loadInfoData.
     */
    @Override
    public void getInfoData(String url, final SignLoadListener<SignBean> loadListener) {

        HttpUtils.getTTSignData(url)
                .subscribeOn(Schedulers.io())//在子线程执行联网请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程更新UI
                .subscribe(new DisposableObserver<BaseResData<SignBean>>() {
                    // Runs during subscribe, ahead of any response, so loadStart precedes the
                    // result callbacks.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<SignBean> dataList) {
                        Log.e(TAG, "onNext: ");
                        // Only exactly 200 is success. For example, code 401 calls
                        // loadFailure(msg), and the SignBean is discarded.
                        if(dataList.getCode() == 200){
                            loadListener.loadInfoData(dataList.getData(), dataList.getMsg());
                        }else{
                            Log.e(TAG, "false: " + dataList.getMsg());
                            loadListener.loadFailure(dataList.getMsg());
                        }
                    }

                    // Errors from the request skip onNext and end the stream. Only the exception
                    // message is logged.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

    /**
     * Mirrors getInfoData, but calls HttpUtils.getSignData and reports through loadSignedData.
     */
    @Override
    public void getSignedData(String url, final SignLoadListener<SignedBean> loadListener) {

        HttpUtils.getSignData(url)
                .subscribeOn(Schedulers.io())//在子线程执行联网请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程更新UI
                .subscribe(new DisposableObserver<BaseResData<SignedBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<SignedBean> dataList) {
                        Log.e(TAG, "onNext: ");
                        // The data is passed to loadSignedData unchanged, with no null check here.
                        if(dataList.getCode() == 200){
                            loadListener.loadSignedData(dataList.getData(), dataList.getMsg());
                        }else{
                            Log.e(TAG, "false: " + dataList.getMsg());
                            loadListener.loadFailure(dataList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    // Only logs, so success is signalled solely by loadSignedData.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }
}
