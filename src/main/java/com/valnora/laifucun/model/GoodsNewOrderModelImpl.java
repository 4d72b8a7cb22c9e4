/*
 * Runs the network requests of the goods order flow: info, add-order in plain, wholesale and
 * group-buying forms, Yun data in plain and group-buying forms, pay, and pay-way. Every method
 * subscribes to an HttpUtils observable on the io scheduler and observes on the main thread. When
 * the body code is 200 it calls the GoodsNewOrderLoadListener method matching the data kind; other
 * codes go to loadFailure and stream errors to loadFailureDialog. Because all results share one
 * listener, the group-buying variants reuse the wholesale and Yun callbacks. loadStart is fired
 * only by the three add-order calls, pay and pay-way.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.GoodsNewOrderAddData;
import com.valnora.laifucun.bean.GoodsNewOrderAddWholesaleData;
import com.valnora.laifucun.bean.GoodsNewOrderData;
import com.valnora.laifucun.bean.GoodsNewOrderYunData;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.GoodsNewOrderLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class GoodsNewOrderModelImpl implements IGoodsNewOrderModel {
    /**
     * One log tag for every request in this class, so their log lines interleave under the same
     * name.
     */
    private static final String TAG = "GoodsNewOrderModelImpl";

    @Override
    public void loadInfoData(String q, GoodsNewOrderLoadListener<GoodsNewOrderData> loadListener) {
        // q is forwarded to HttpUtils unchanged; subscribeOn runs the request on the io scheduler
        // and observeOn delivers every callback on the main thread, so the listener can update
        // views.
        HttpUtils.getGoodsNewOrderData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<GoodsNewOrderData>>() {
                    @Override
                    public void onNext(BaseResData<GoodsNewOrderData> data) {
                        Log.e(TAG, "onNext: ");
                        // Body code 200 routes the payload to loadInfoData; any other code, say
                        // 404, calls loadFailure with only the server message and no data.
                        if (200 == data.getCode()) {
                            loadListener.loadInfoData(data.getData(), data.getMsg());
                        } else {
                            Log.e(TAG, "false: " + data.getMsg());
                            loadListener.loadFailure(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Reached on transport or parsing errors rather than server codes; the
                        // exception message is logged and the user sees a fixed network-error
                        // text.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        // onComplete only logs; the listener learns the outcome solely from the
                        // onNext or onError callbacks.
                        Log.e(TAG, "onComplete: ");
                    }

                    // Unlike the add-order, pay and pay-way requests, this onStart does not call
                    // loadStart, so no loading state is signalled for the info request.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                    }
                });
    }

    @Override
    public void loadAddOrderData(String q, GoodsNewOrderLoadListener<GoodsNewOrderAddData> loadListener) {
        HttpUtils.getGoodsNewOrderAddData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<GoodsNewOrderAddData>>() {
                    @Override
                    public void onNext(BaseResData<GoodsNewOrderAddData> data) {
                        Log.e(TAG, "onNext: ");
                        if (200 == data.getCode()) {
                            // Success goes to the add-order callback with the returned
                            // GoodsNewOrderAddData and server message.
                            loadListener.loadAddOrderData(data.getData(), data.getMsg());
                        } else {
                            Log.e(TAG, "false: " + data.getMsg());
                            loadListener.loadFailure(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same fixed network-error dialog as the other requests; the failure path
                        // never reaches loadAddOrderData.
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
                        // loadStart fires at subscription, before the result, so the caller can
                        // show progress while the request is in flight.
                        loadListener.loadStart();
                    }
                });
    }

    @Override
    public void loadAddOrderWholesaleData(String q, GoodsNewOrderLoadListener<GoodsNewOrderAddWholesaleData> loadListener) {
        // Wholesale variant: a different endpoint, with the GoodsNewOrderAddWholesaleData result
        // type and callback that the group-buying request also uses.
        HttpUtils.getGoodsNewOrderAddWholesaleData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<GoodsNewOrderAddWholesaleData>>() {
                    @Override
                    public void onNext(BaseResData<GoodsNewOrderAddWholesaleData> data) {
                        Log.e(TAG, "onNext: ");
                        if (200 == data.getCode()) {
                            // Code 200 passes the wholesale payload and message to
                            // loadAddOrderWholesaleData; other codes, for example 500, go to
                            // loadFailure with the message only.
                            loadListener.loadAddOrderWholesaleData(data.getData(), data.getMsg());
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
                        // Progress starts at subscription here, as for the plain add-order
                        // request.
                        loadListener.loadStart();
                    }
                });
    }

    @Override
    public void loadAddOrderGroupBuyingData(String q, GoodsNewOrderLoadListener<GoodsNewOrderAddWholesaleData> loadListener) {
        // The group-buying endpoint returns the same wholesale data type, and its success also
        // calls loadAddOrderWholesaleData.
        HttpUtils.getGoodsNewOrderAddGroupBuyingData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<GoodsNewOrderAddWholesaleData>>() {
                    @Override
                    public void onNext(BaseResData<GoodsNewOrderAddWholesaleData> data) {
                        Log.e(TAG, "onNext: ");
                        if (200 == data.getCode()) {
                            // Shared callback: a caller that must tell group-buying results from
                            // wholesale ones has to track which request it made.
                            loadListener.loadAddOrderWholesaleData(data.getData(), data.getMsg());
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

    @Override
    public void loadPayOrderData(String q, GoodsNewOrderLoadListener<ReleaseInforMationPayBean> loadListener) {
        HttpUtils.getPayData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ReleaseInforMationPayBean>>() {
                    @Override
                    public void onNext(BaseResData<ReleaseInforMationPayBean> data) {
                        Log.e(TAG, "onNext: ");
                        // Code 200 hands the pay payload to loadPayOrderData; loadStart has
                        // already fired from onStart, so this is the first result callback the
                        // listener sees.
                        if (200 == data.getCode()) {
                            loadListener.loadPayOrderData(data.getData(), data.getMsg());
                        } else {
                            Log.e(TAG, "false: " + data.getMsg());
                            loadListener.loadFailure(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // A failed pay request surfaces only as the generic network dialog; the
                        // exception itself is visible only in the log.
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

    @Override
    public void loadYunOrderData(String q, GoodsNewOrderLoadListener<GoodsNewOrderYunData> loadListener) {
        // Fetches Yun data for a plain order; its success and that of the group-buying variant
        // below both land in loadYunOrderData.
        HttpUtils.getOrderYunData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<GoodsNewOrderYunData>>() {
                    @Override
                    public void onNext(BaseResData<GoodsNewOrderYunData> data) {
                        Log.e(TAG, "onNext: ");
                        if (200 == data.getCode()) {
                            // On code 200 the Yun payload goes to loadYunOrderData; any other code
                            // reports through loadFailure.
                            loadListener.loadYunOrderData(data.getData(), data.getMsg());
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

                    // Like loadInfoData, this request signals no loadStart; onStart only logs.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                    }
                });
    }

    @Override
    public void loadYunGroupBuyingOrderData(String q, GoodsNewOrderLoadListener<GoodsNewOrderYunData> loadListener) {
        // Group-buying Yun request: a separate endpoint with the same GoodsNewOrderYunData type,
        // and it also gives no loadStart.
        HttpUtils.getOrderGroupBuyingYunData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<GoodsNewOrderYunData>>() {
                    @Override
                    public void onNext(BaseResData<GoodsNewOrderYunData> data) {
                        Log.e(TAG, "onNext: ");
                        if (200 == data.getCode()) {
                            // Reuses loadYunOrderData, so the listener gets the same call whether
                            // the data came from the plain or the group-buying endpoint.
                            loadListener.loadYunOrderData(data.getData(), data.getMsg());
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
                    }
                });
    }

    @Override
    public void loadPayWayData(String q, GoodsNewOrderLoadListener<PayWayBean> loadListener) {
        HttpUtils.getPayWayData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<PayWayBean>>() {
                    @Override
                    public void onNext(BaseResData<PayWayBean> data) {
                        Log.e(TAG, "onNext: ");
                        if (200 == data.getCode()) {
                            // Success delivers the PayWayBean to loadPayWayData; as with the other
                            // calls here, non-200 codes reach loadFailure and stream errors reach
                            // loadFailureDialog.
                            loadListener.loadPayWayData(data.getData(), data.getMsg());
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
