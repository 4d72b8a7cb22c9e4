/*
 * Fetches a goods evaluation list from one of two HttpUtils endpoints and relays the outcome to a
 * BaseLoadListener. Each method subscribes with the request on the RxJava io scheduler and
 * callbacks on the Android main thread, so the listener may touch views. loadStart fires at
 * subscription. After it comes loadSuccess or loadFailure according to the response code, or
 * loadFailureDialog if the stream errors; onComplete only logs.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.GoodsEvaluateListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class GoodsEvaluateListModelImpl implements IGoodsEvaluateListModel {
    private static final String TAG = "GoodsEvaluateListModelImpl";

    @Override
    public void getListData(String q, BaseLoadListener<GoodsEvaluateListBean> loadListener) {
        // subscribeOn keeps the HTTP work off the caller's thread and observeOn brings every
        // callback back to the main thread; dropping either puts network or UI work on the wrong
        // thread.
        HttpUtils.getGoodsEvaluateListData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<GoodsEvaluateListBean>>() {
                    @Override
                    public void onNext(BaseResData<GoodsEvaluateListBean> data) {
                        Log.e(TAG, "onNext: ");
                        // Success is decided by the code field in the response body: 200 hands
                        // payload and message to loadSuccess, while any other value, for example
                        // 500, sends only the server message to loadFailure.
                        if (200 == data.getCode()) {
                            loadListener.loadSuccess(data.getData(), data.getMsg());
                        } else {
                            Log.e(TAG, "false: " + data.getMsg());
                            loadListener.loadFailure(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Reached for stream errors such as no connection or an unparseable reply;
                        // the exception text is only logged and the listener gets a fixed
                        // network-error message.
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
                        // Runs at subscription, before any result, so a loading state can be shown
                        // ahead of the result callbacks.
                        loadListener.loadStart();
                    }
                });
    }

    @Override
    public void getListData2(String q, BaseLoadListener<GoodsEvaluateListBean> loadListener) {
        // Same handling as getListData against a second endpoint, so response handling changes
        // must be made in both observers.
        HttpUtils.getGoodsEvaluateListData2(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<GoodsEvaluateListBean>>() {
                    @Override
                    public void onNext(BaseResData<GoodsEvaluateListBean> data) {
                        Log.e(TAG, "onNext: ");
                        if (200 == data.getCode()) {
                            loadListener.loadSuccess(data.getData(), data.getMsg());
                        } else {
                            Log.e(TAG, "false: " + data.getMsg());
                            loadListener.loadFailure(data.getMsg());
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
