/*
 * Loads the list of followed shops and sends a second request whose success is reported as a
 * deletion, each through an HttpUtils call wrapped in an RxJava chain. The work runs on the io
 * scheduler, and every callback lands on the Android main thread. Both methods share one pattern:
 * loadStart at subscription, body code 200 as success, any other code to loadFailure, and a
 * transport error to loadFailureDialog with a fixed network-error message.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.FollowShopListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.FollowShopListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class FollowShopListModelImpl implements IFollowShopListModel {
    private final static String TAG = "FollowShopListModelImpl";


    /**
     * On success, the typed FollowShopListBean and the server message go to loadListData.
     * onComplete only logs, so the listener gets no separate end signal.
     */
    @Override
    public void getListData(String url, final FollowShopListLoadListener<FollowShopListBean> loadListener) {

        HttpUtils.getFollowShopListData(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<FollowShopListBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<FollowShopListBean> t) {
                        Log.e(TAG, "onNext: ");
                        // A non-200 code, for example 401, still arrives through onNext, so it is
                        // handled in this branch rather than in onError.
                        if (200 == t.getCode()) {
                            loadListener.loadListData(t.getData(), t.getMsg());
                        } else {
                            Log.e(TAG, "false: " + t.getMsg());
                            loadListener.loadFailure(t.getMsg());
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
                });
    }

    /**
     * The request comes from getGuanShopData, and success is reported through loadDelData. Only
     * the message is forwarded, because the untyped body is not unpacked.
     */
    @Override
    public void getDelData(String url, final FollowShopListLoadListener  loadListener) {
        HttpUtils.getGuanShopData(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData t) {
                        Log.e(TAG, "onNext: ");
                        if (200 == t.getCode()) {
                            loadListener.loadDelData(t.getMsg());
                        } else {
                            Log.e(TAG, "false: " + t.getMsg());
                            loadListener.loadFailure(t.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // e.getMessage() may be null, but it is only logged; the listener always
                        // receives the same fixed text.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }
}
