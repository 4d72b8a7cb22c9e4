/*
 * Loads a goods list: q is passed to HttpUtils.getGoodsListData, the request runs on the io
 * scheduler, and the outcome goes to a WholesaleShopLoadListener on the main thread. The listener
 * first gets loadStart, then loadListData with the bean and message when the code is 200,
 * loadFailure with the server message for any other code, or loadFailureDialog with a fixed text
 * if the stream errors.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.WholesaleShopLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class WholesaleShopModelImpl implements IWholesaleShopModel {

    private static final String TAG = "WholesaleShopModelImpl";

    public WholesaleShopModelImpl() {
    }

    @Override
    public void getListData(String q, final WholesaleShopLoadListener<HomePageGoodsNewListBean> loadListener) {
        HttpUtils.getGoodsListData(q)
                .subscribeOn(Schedulers.io()) // 请求在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在mainThread
                .subscribe(new DisposableObserver<BaseResData<HomePageGoodsNewListBean>>() {
                    @Override
                    public void onNext(BaseResData<HomePageGoodsNewListBean> bannerListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        // Any code other than 200, such as 404, passes only the message to
                        // loadFailure; getData() is not read on that path.
                        if (200 == bannerListBeanBaseResData.getCode()) {
                            loadListener.loadListData(bannerListBeanBaseResData.getData(), bannerListBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + bannerListBeanBaseResData.getMsg());
                            loadListener.loadFailure(bannerListBeanBaseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception text goes only to the log; the text shown to the listener
                        // is fixed.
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
