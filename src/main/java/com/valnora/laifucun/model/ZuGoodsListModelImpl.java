/*
 * Runs two network calls for a goods list, one loading it and one removing entries by a query
 * string, and reports each outcome to a CollectGoodsListLoadListener. Each method subscribes an
 * RxJava DisposableObserver that runs the HttpUtils request on the io scheduler and delivers
 * results on the Android main thread, so listener callbacks may touch views. The listener first
 * gets loadStart, then either a success callback, loadFailure with the server message, or
 * loadFailureDialog when the request itself fails.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.CollectGoodsListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.CollectGoodsListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no fields, so one instance can serve repeated calls; each call creates its own observer.
 */
public class ZuGoodsListModelImpl implements IZuGoodsListModel {

    private static final String TAG = "ZuGoodsListModelImpl";

    @Override
    public void getListData(String q, CollectGoodsListLoadListener<CollectGoodsListBean> loadListener) {
        HttpUtils.getZuGoodsListData(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<CollectGoodsListBean>>() {

                    @Override
                    public void onNext(BaseResData<CollectGoodsListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Only code 200 counts as success; any other code, such as 500, passes the
                        // server's msg to loadFailure and the data is ignored.
                        if (200 == resData.getCode()) {
                            loadListener.loadListData(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());

                        // Transport or parsing errors arrive here instead of onNext, and the user
                        // gets a fixed network-error message rather than the exception text.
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
                        // onStart runs on subscribing, before the request is sent, so loadStart
                        // fires before any result callback.
                        loadListener.loadStart();
                    }
                });
    }

    @Override
    public void getDelData(String q, CollectGoodsListLoadListener loadListener) {
        HttpUtils.getUnZuGoodsData(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        // Success here yields only the message, passed to loadDelData, because
                        // this raw BaseResData has no typed payload.
                        if (200 == resData.getCode()) {
                            loadListener.loadDelData(resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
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
