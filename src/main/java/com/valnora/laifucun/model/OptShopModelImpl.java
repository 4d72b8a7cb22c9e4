/*
 * Loads the data for the shop page through three separate HttpUtils calls: the shop list, the
 * advertisement list and a goods list. Each call reports to the same OptShopLoadListener under its
 * own method name. The names are loadOptShop, loadOptShopAd and loadSuccessGoodsList. Every
 * request runs on the IO scheduler, and results are observed on the Android main thread. The three
 * calls do not wait for one another, so the listener may receive results in any order and must
 * cope with some arriving while others fail.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.OptAdListBean;
import com.valnora.laifucun.bean.OptListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.OptShopLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OptShopModelImpl implements IOptShopModel {
    private static final String TAG = "OptShopModelImpl";

    @Override
    public void getListData(String params, final OptShopLoadListener<OptListBean> loadListener) {
        // The request is built from the caller's params string, and HttpUtils returns an
        // Observable of the wrapped response.
        HttpUtils.getOptListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<OptListBean>>() {
                    @Override
                    public void onNext(BaseResData<OptListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // For the shop list, code 200 means success, and the typed OptListBean
                        // goes to loadOptShop. Other codes send the server's msg to loadFailure.
                        if (200 == resData.getCode()){
                            loadListener.loadOptShop(resData.getData(),resData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+resData.getMsg() );
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {  //失败
                        Log.e(TAG, "onError: "+e.getMessage() );
                        // All three requests share this fixed network-error message for failures
                        // thrown before a response exists.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        // Completion only logs. The listener already learned the outcome in onNext
                        // or onError.
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        // super.onStart keeps DisposableObserver's own start handling before the
                        // listener is notified.
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    @Override
    public void getAdListData(String params, final OptShopLoadListener<List<OptAdListBean>> loadListener) {
        // The ad list arrives as a List of OptAdListBean wrapped in BaseResData, so the listener
        // type parameter must be that List.
        HttpUtils.getOptAdListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<List<OptAdListBean>>>() {
                    @Override
                    public void onNext(BaseResData<List<OptAdListBean>> resData) {
                        Log.e(TAG, "onNext: ");
                        // The ad request checks for code 1 rather than 200. A response with code
                        // 200 here goes to loadFailure, and only code 1 reaches loadOptShopAd.
                        if (1 == resData.getCode()){
                            loadListener.loadOptShopAd(resData.getData(),resData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+resData.getMsg() );
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {  //失败
                        Log.e(TAG, "onError: "+e.getMessage() );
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

    @Override
    public void loadHomePageGoodsListData(String params, final OptShopLoadListener<HomePageGoodsNewListBean> loadListener) {
        // This goods request uses the same HttpUtils.getGoodsListData call as
        // OptShopHistoryModelImpl, with this page's listener.
        HttpUtils.getGoodsListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomePageGoodsNewListBean>>() {
                    @Override
                    public void onNext(BaseResData<HomePageGoodsNewListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Code 200 is the success value for goods, as for the shop list. A code of
                        // 1 here would be reported as a failure.
                        if (200 == resData.getCode()){
                            loadListener.loadSuccessGoodsList(resData.getData(),resData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+resData.getMsg() );
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {  //失败
                        Log.e(TAG, "onError: "+e.getMessage() );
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
                        // Each of the three methods calls loadStart, so running them together
                        // produces three start notifications before any result.
                        loadListener.loadStart();
                    }
                });
    }
}
