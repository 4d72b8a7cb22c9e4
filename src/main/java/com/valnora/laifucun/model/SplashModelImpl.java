/*
 * Loads two kinds of startup data through HttpUtils. getInfoData fetches a SplashBean, and
 * loadHomePageGuideData fetches a GuideBean. Each builds its own Rx chain and reports to a
 * SplashLoadListener. A code of 200 goes to loadSuccessInfo or loadSuccessGuide with data and msg,
 * any other code goes to loadFailure, and thrown errors go to loadFailureDialog. The two requests
 * share loadStart and the failure callbacks, so a listener used for both cannot tell them apart
 * through those calls.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.SplashBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.SplashLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SplashModelImpl implements ISplashModel{

    private static final String TAG = "SplashModelImpl";

    /**
     * Returns immediately. The SplashBean arrives later on loadListener through loadSuccessInfo.
     */
    @Override
    public void getInfoData(String url, final SplashLoadListener<SplashBean> loadListener) {

        HttpUtils.getSplashData(url)
                .subscribeOn(Schedulers.io())//在子线程执行联网请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程更新UI
                .subscribe(new DisposableObserver<BaseResData<SplashBean>>() {
                    // Invoked while subscribe sets up the chain, before the response, so loadStart
                    // always comes first.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<SplashBean> dataList) {
                        Log.e(TAG, "onNext: ");
                        // Success requires code exactly 200. Any other value, e.g. 403, sends only
                        // the msg to loadFailure, and the SplashBean is dropped.
                        if(dataList.getCode() == 200){
                            loadListener.loadSuccessInfo(dataList.getData(), dataList.getMsg());
                        }else{
                            Log.e(TAG, "false: " + dataList.getMsg());
                            loadListener.loadFailure(dataList.getMsg());
                        }
                    }

                    // Reached when the request observable errors instead of emitting. The user
                    // sees a fixed network-error text, and the real cause is only logged.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    // Only logs. It does not run after onError and adds no listener callback.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

    /**
     * Same structure as getInfoData, but it uses HttpUtils.getHomePageGuideData and reports
     * through loadSuccessGuide.
     */
    @Override
    public void loadHomePageGuideData(String url, final SplashLoadListener<GuideBean> loadListener) {

        HttpUtils.getHomePageGuideData(url)
                .subscribeOn(Schedulers.io())//在子线程执行联网请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程更新UI
                .subscribe(new DisposableObserver<BaseResData<GuideBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<GuideBean> dataList) {
                        Log.e(TAG, "onNext: ");
                        // The GuideBean is handed over unchanged, with no null or empty check
                        // here.
                        if(dataList.getCode() == 200){
                            loadListener.loadSuccessGuide(dataList.getData(), dataList.getMsg());
                        }else{
                            Log.e(TAG, "false: " + dataList.getMsg());
                            loadListener.loadFailure(dataList.getMsg());
                        }
                    }

                    // Uses the same fixed message as getInfoData, so the listener sees identical
                    // errors from both requests.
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
}
