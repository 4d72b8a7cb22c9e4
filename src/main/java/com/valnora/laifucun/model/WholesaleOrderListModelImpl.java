/*
 * Fetches a wholesale order list and sends an order confirmation, each by running an HttpUtils
 * request on the RxJava io scheduler and delivering the outcome to a caller-supplied listener on
 * the Android main thread. Both methods follow one shape: loadStart when the subscription begins,
 * a success callback when the reply's code is 200, loadFailure with the server message for any
 * other code, and loadFailureDialog with a fixed text when the stream signals an error. The class
 * holds no state beyond its log tag, so calls are independent and may overlap.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.WholesaleOrderListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.WholesaleOrderListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class WholesaleOrderListModelImpl implements IWholesaleOrderListModel {

    private static final String TAG = "WholesaleOrderListModelImpl";

    public WholesaleOrderListModelImpl() {
    }

    /**
     * The query string q is passed to HttpUtils as given; the listener receives the parsed bean
     * and message only for a 200 reply.
     */
    @Override
    public void getListData(String q, final WholesaleOrderListLoadListener<WholesaleOrderListBean> loadListener) {
        HttpUtils.getWholesaleOrderListData(q)
                .subscribeOn(Schedulers.io()) // 请求在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在mainThread
                .subscribe(new DisposableObserver<BaseResData<WholesaleOrderListBean>>() {
                    @Override
                    public void onNext(BaseResData<WholesaleOrderListBean> bannerListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        // A reply is judged by its code field: code 200 yields getData() and
                        // getMsg(), while a reply with, say, code 500 still arrives through onNext
                        // and reaches loadFailure(msg) with no data.
                        if (200 == bannerListBeanBaseResData.getCode()) {
                            loadListener.loadListData(bannerListBeanBaseResData.getData(), bannerListBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + bannerListBeanBaseResData.getMsg());
                            loadListener.loadFailure(bannerListBeanBaseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only for errors the Observable signals, not for non-200 replies;
                        // e.getMessage() is only logged and the listener gets a fixed text.
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    // onStart runs once during subscribe, before any reply, so loadStart comes
                    // first among this request's callbacks.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Same flow as getListData, but the listener is raw and a 200 reply passes only the message to
     * loadOrderSureData; any data in the reply is not read.
     */
    @Override
    public void getOrderSureData(String q, final WholesaleOrderListLoadListener loadListener) {
        HttpUtils.getOrderSureData(q)
                .subscribeOn(Schedulers.io()) // 请求在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在mainThread
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData bannerListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == bannerListBeanBaseResData.getCode()) {
                            loadListener.loadOrderSureData(bannerListBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + bannerListBeanBaseResData.getMsg());
                            loadListener.loadFailure(bannerListBeanBaseResData.getMsg());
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
