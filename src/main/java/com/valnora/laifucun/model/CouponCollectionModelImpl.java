/*
 * Fetches a coupon collection list and sends a coupon collection submit request over HTTP,
 * reporting each outcome to a CouponCollectionListLoadListener. Both methods run the request built
 * by HttpUtils on the RxJava io scheduler and deliver every callback on the Android main thread,
 * so the listener may touch views. A reply whose body code is 200 counts as success. Any other
 * code, or a transport error, goes to one of two failure callbacks.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.CouponCollectionListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.CouponCollectionListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CouponCollectionModelImpl implements ICouponCollectionModel {
    private final static String TAG = "CouponCollectionModelImpl";

    /**
     * loadStart fires when the observer subscribes. After that, a 200 reply passes the typed bean
     * and the server message to loadListData, while any other code passes only the message to
     * loadFailure.
     */
    @Override
    public void getListData(String url, final CouponCollectionListLoadListener<CouponCollectionListBean> loadListener) {

        HttpUtils.getCouponCollectionListData(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<CouponCollectionListBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<CouponCollectionListBean> t) {
                        Log.e(TAG, "onNext: ");
                        // The code is read from the BaseResData wrapper, so a reply that parsed
                        // can still fail; for example, code 500 with a message is sent to
                        // loadFailure, not to onError.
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
                        // Exceptions such as a lost connection never reach loadFailure. The
                        // listener gets a fixed network-error message, and the text from e is only
                        // logged.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

    /**
     * This follows the same flow as getListData, but the body is an untyped BaseResData, so
     * success passes only the message to loadSubmitData. The listener is a raw type, so no bean
     * type is checked here.
     */
    @Override
    public void getSubmitData(String url, final CouponCollectionListLoadListener loadListener) {
        HttpUtils.getCouponCollectionSubmitData(url).subscribeOn(Schedulers.io())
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
                            loadListener.loadSubmitData(t.getMsg());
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
}
