/*
 * Loads HomePageGoodsNewListBean data for the given params via HttpUtils.getGoodsListData. The
 * result goes to a plain BaseLoadListener through loadSuccess rather than a list-specific
 * callback. Each call runs the same sequence: loadStart, then a result or error callback on the
 * main thread. Nothing is cached between calls.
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

public class ActivityShopListModelImpl implements IActivityShopListModel {

    private static final String TAG = "ActivityShopListModelImpl";

    @Override
    public void getListData(String params, BaseLoadListener<HomePageGoodsNewListBean> loadListener) {

        // Subscribing starts the request on the io scheduler; results come back on the main
        // thread.
        HttpUtils.getGoodsListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomePageGoodsNewListBean>>() {
                    @Override
                    public void onNext(BaseResData<HomePageGoodsNewListBean> t) {
                        Log.e(TAG, "onNext: ");
                        // Any code other than 200, for example 500, skips the data and passes only
                        // the message to loadFailure.
                        if (200 == t.getCode()) {
                            loadListener.loadSuccess(t.getData(),t.getMsg());
                        } else {
                            Log.e(TAG, "false: "+t.getMsg() );
                            loadListener.loadFailure(t.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        // A stream error shows the fixed network-error text regardless of cause;
                        // the exception message is only logged.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        // The listener is not told when the stream completes, so its success or
                        // failure callback is the only end signal it gets.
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
