/*
 * Runs four independent requests, each typed by its own bean (YellowCarPayListBean, PayWayBean,
 * YellowCarPayOrderAddData, ReleaseInforMationPayBean), through HttpUtils on the io scheduler,
 * returning results to a YellowCarPayListLoadListener on the main thread. Every method follows one
 * shape: loadStart on subscription, a method-specific success callback with data and message when
 * the code is 200, loadFailure with the server message for other codes, and loadFailureDialog with
 * a fixed text on a stream error. The listener's type parameter differs per method, so the caller
 * passes a listener typed for the bean each call returns. No state is shared and no request is
 * chained to another; any sequencing is left to the caller.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.bean.YellowCarPayListBean;
import com.valnora.laifucun.bean.YellowCarPayOrderAddData;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.YellowCarPayListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class YellowCarPayListModelImpl implements IYellowCarPayListModel {

    private static final String TAG = "YellowCarPayListModelImpl";

    public YellowCarPayListModelImpl() {
    }

    /**
     * On code 200 the list bean and message go to loadListData.
     */
    @Override
    public void getListData(String q, final YellowCarPayListLoadListener<YellowCarPayListBean> loadListener) {
        HttpUtils.getYellowCarPayListData(q)
                .subscribeOn(Schedulers.io()) // 请求在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在mainThread
                .subscribe(new DisposableObserver<BaseResData<YellowCarPayListBean>>() {
                    @Override
                    public void onNext(BaseResData<YellowCarPayListBean> bannerListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == bannerListBeanBaseResData.getCode()) {
                            loadListener.loadListData(bannerListBeanBaseResData.getData(), bannerListBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + bannerListBeanBaseResData.getMsg());
                            loadListener.loadFailure(bannerListBeanBaseResData.getMsg());
                        }
                    }

                    // Failures of all four requests reach the listener the same way, with one
                    // fixed text that does not say which request failed; the exception message is
                    // only logged.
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

    /**
     * Success goes to loadPayWayData rather than loadListData, so a listener used for several
     * requests can tell this reply apart from the list reply.
     */
    @Override
    public void loadPayWayData(String q, final YellowCarPayListLoadListener<PayWayBean> loadListener) {
        HttpUtils.getPayWayData(q)
                .subscribeOn(Schedulers.io()) // 请求在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在mainThread
                .subscribe(new DisposableObserver<BaseResData<PayWayBean>>() {
                    @Override
                    public void onNext(BaseResData<PayWayBean> bannerListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == bannerListBeanBaseResData.getCode()) {
                            loadListener.loadPayWayData(bannerListBeanBaseResData.getData(), bannerListBeanBaseResData.getMsg());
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

    /**
     * q goes to getYellowCarPayNewOrderAddData; on code 200 the YellowCarPayOrderAddData and the
     * message are passed to loadAddOrderData.
     */
    @Override
    public void loadAddOrderData(String q, final YellowCarPayListLoadListener<YellowCarPayOrderAddData> loadListener) {
        HttpUtils.getYellowCarPayNewOrderAddData(q)
                .subscribeOn(Schedulers.io()) // 请求在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在mainThread
                .subscribe(new DisposableObserver<BaseResData<YellowCarPayOrderAddData>>() {
                    @Override
                    public void onNext(BaseResData<YellowCarPayOrderAddData> bannerListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == bannerListBeanBaseResData.getCode()) {
                            loadListener.loadAddOrderData(bannerListBeanBaseResData.getData(), bannerListBeanBaseResData.getMsg());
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

    /**
     * Uses HttpUtils.getPayData with a ReleaseInforMationPayBean result; a 200 reply reaches
     * loadPayOrderData, while e.g. code 300 reaches loadFailure with only the message.
     */
    @Override
    public void loadPayOrderData(String q, final YellowCarPayListLoadListener<ReleaseInforMationPayBean> loadListener) {
        HttpUtils.getPayData(q)
                .subscribeOn(Schedulers.io()) // 请求在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在mainThread
                .subscribe(new DisposableObserver<BaseResData<ReleaseInforMationPayBean>>() {
                    @Override
                    public void onNext(BaseResData<ReleaseInforMationPayBean> bannerListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == bannerListBeanBaseResData.getCode()) {
                            loadListener.loadPayOrderData(bannerListBeanBaseResData.getData(), bannerListBeanBaseResData.getMsg());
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

                    // loadStart is called during subscribe, before the request is made, so the
                    // listener sees it before any outcome of this call.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }
}
