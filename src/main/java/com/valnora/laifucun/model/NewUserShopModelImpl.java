/*
 * Loads a goods list through HttpUtils.getGoodsListData with the caller's JSON body and reports it
 * to a BaseLoadListener typed on HomePageGoodsNewListBean. The request runs on the IO scheduler
 * and its callbacks on the main thread. loadStart fires on subscription, loadSuccess on code 200,
 * and loadFailure with the server msg on any other code; if the request throws, loadFailureDialog
 * shows a fixed network-error text.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class NewUserShopModelImpl implements INewUserShopModel{
    private static final String TAG = "NewUserShopModelImpl";
    @Override
    public void getListData(String json, final BaseLoadListener<HomePageGoodsNewListBean> loadListener) {
        HttpUtils.getGoodsListData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomePageGoodsNewListBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                        // Called when the observer subscribes, before the reply arrives, so the
                        // listener can show a loading state.
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<HomePageGoodsNewListBean> resData) {
                        Log.e(TAG, "onNext: " );
                        // Data is handed on unchecked; a 200 reply with no data arrives as null.
                        if (200 == resData.getCode()) {
                            loadListener.loadSuccess(resData.getData(),resData.getMsg());
                        } else {
                            Log.e(TAG, "false: "+resData.getMsg());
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
                        // Only logs; no listener call marks the end of the request.
                        Log.e(TAG, "onComplete: " );
                    }
                });
    }
}
