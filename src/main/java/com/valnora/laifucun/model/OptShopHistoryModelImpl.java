/*
 * Fetches the shop search history and a goods list for the same screen, reporting both through an
 * OptShopSearchHistoryLoadListener. Each method subscribes on the IO scheduler and observes on the
 * main thread, so listener callbacks run on the UI thread. History results go to
 * loadOptShopHistory and goods results go to loadSuccessGoodsList. loadStart, loadFailure and
 * loadFailureDialog are shared by both calls.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.OptSearchHistoryListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.OptShopSearchHistoryLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class OptShopHistoryModelImpl implements IOptShopHistoryModel {
    private static final String TAG = "OptShopHistoryModelImpl";

    @Override
    public void getHistoryListData(String params, final OptShopSearchHistoryLoadListener<OptSearchHistoryListBean> loadListener) {
        // The params string is handed to HttpUtils unchanged. Any formatting or encoding of the
        // request body is up to the caller.
        HttpUtils.getOptHistoryListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<OptSearchHistoryListBean>>() {
                    @Override
                    public void onNext(BaseResData<OptSearchHistoryListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Only code 200 delivers history data. Every other code, for example 401,
                        // passes the server's msg to loadFailure.
                        if (200 == resData.getCode()){
                            loadListener.loadOptShopHistory(resData.getData(),resData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+resData.getMsg() );
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {  //失败
                        Log.e(TAG, "onError: "+e.getMessage() );
                        // Network or parsing errors skip onNext and show a fixed network-error
                        // message. The underlying exception message goes only to the log.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Logging precedes loadStart, and both run at subscription time, before
                        // any response can arrive.
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    @Override
    public void loadHomePageGoodsListData(String params, final OptShopSearchHistoryLoadListener<HomePageGoodsNewListBean> loadListener) {
        // This calls the same HttpUtils.getGoodsListData endpoint as OptShopModelImpl. The result
        // is routed through this class's history listener.
        HttpUtils.getGoodsListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomePageGoodsNewListBean>>() {
                    @Override
                    public void onNext(BaseResData<HomePageGoodsNewListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // The success check matches the history request: code 200 leads to
                        // loadSuccessGoodsList, and anything else leads to loadFailure.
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
                        // onComplete reports nothing to the listener, because the outcome was
                        // already delivered in onNext.
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        // Because both methods call loadStart, a caller running them together must
                        // expect two start notifications.
                        loadListener.loadStart();
                    }
                });
    }
}
