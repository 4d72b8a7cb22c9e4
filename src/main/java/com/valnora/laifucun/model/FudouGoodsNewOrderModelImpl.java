/*
 * Fetches several server results for an order flow from HttpUtils and hands each one to a
 * FudouGoodsNewOrderLoadListener. Every method follows one pattern. The HttpUtils call runs on the
 * io scheduler, and its result is delivered on the Android main thread. A DisposableObserver then
 * turns the response into listener calls: loadStart when the subscription begins, the method's own
 * success callback for a matching code, loadFailure with the server message for any other code,
 * and loadFailureDialog for a stream error. No state is kept between calls, so the methods can be
 * called in any order and each call runs alone.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.AddressDefaultBean;
import com.valnora.laifucun.bean.FudouGoodsNewOrderAddData;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.FudouGoodsNewOrderLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class FudouGoodsNewOrderModelImpl implements IFudouGoodsNewOrderModel {

    /**
     * Log tag used by every callback below; all events, successes included, are logged at error
     * level through Log.e.
     */
    private static final String TAG = "FudouGoodsNewOrderModelImpl";

    /**
     * Requests the default address for userId; a 200 response passes the AddressDefaultBean
     * payload and the server message to loadAddressDefaultData.
     */
    @Override
    public void loadAddressDefaultData(String userId, final FudouGoodsNewOrderLoadListener<AddressDefaultBean> loadListener) {
        // subscribeOn moves the HTTP call onto the io pool, off the caller's thread, and observeOn
        // moves every callback below onto the main thread so the listener can update views;
        // without observeOn the listener code would run on an io thread.
        HttpUtils.getAddressDefaultData(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<AddressDefaultBean>>() {
                    @Override
                    public void onNext(BaseResData<AddressDefaultBean> data) {
                        Log.e(TAG, "onNext: ");
                        // Only an exact code of 200 counts as success; for example a response with
                        // code 500 and msg "x" becomes loadFailure("x"), and its payload is not
                        // passed on.
                        if (200 == (data.getCode())) {//  code == 200正确
                            loadListener.loadAddressDefaultData(data.getData(), data.getMsg());
                        } else {
                            Log.e(TAG, "false: " + data.getMsg());
                            loadListener.loadFailure(data.getMsg());
                        }
                    }

                    // Errors raised by the stream land here rather than in onNext; the exception
                    // message is only logged, and the listener gets a fixed Chinese text saying
                    // the network failed and to try again later.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    // Completion is only logged and the listener is not told, so anything started
                    // at loadStart has to be ended in the success or failure callbacks.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    // Runs once as the subscription is set up, before any onNext or onError, so
                    // the listener always sees loadStart before a result callback.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Same flow as loadAddressDefaultData, but it calls getFudouGoodsNewOrderAddData and reports a
     * 200 response through loadAddOrderData with the FudouGoodsNewOrderAddData payload.
     */
    @Override
    public void loadAddOrderData(String userId, final FudouGoodsNewOrderLoadListener<FudouGoodsNewOrderAddData> loadListener) {
        HttpUtils.getFudouGoodsNewOrderAddData(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<FudouGoodsNewOrderAddData>>() {
                    @Override
                    public void onNext(BaseResData<FudouGoodsNewOrderAddData> data) {
                        Log.e(TAG, "onNext: ");
                        if (200 == (data.getCode())) {//  code == 200正确
                            loadListener.loadAddOrderData(data.getData(),data.getMsg());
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

    /**
     * Requests pay data for userId; a 200 response hands the ReleaseInforMationPayBean payload and
     * message to loadPayOrderData.
     */
    @Override
    public void loadPayOrderData(String userId, final FudouGoodsNewOrderLoadListener<ReleaseInforMationPayBean> loadListener) {
        HttpUtils.getPayData(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ReleaseInforMationPayBean>>() {
                    @Override
                    public void onNext(BaseResData<ReleaseInforMationPayBean> data) {
                        Log.e(TAG, "onNext: ");
                        if (200 == (data.getCode())) {//  code == 200正确
                            loadListener.loadPayOrderData(data.getData(),data.getMsg());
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

    /**
     * Requests PayWayBean data; a 200 response goes to loadPayWayData and any other code goes to
     * loadFailure.
     */
    @Override
    public void loadPayWayData(String userId, final FudouGoodsNewOrderLoadListener<PayWayBean> loadListener) {
        HttpUtils.getPayWayData(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<PayWayBean>>() {
                    @Override
                    public void onNext(BaseResData<PayWayBean> data) {
                        Log.e(TAG, "onNext: ");
                        if (200 == (data.getCode())) {//  code == 200正确
                            loadListener.loadPayWayData(data.getData(),data.getMsg());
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

    /**
     * The response and listener here are raw types, so no payload is read and only the code and
     * message decide which callback runs.
     */
    @Override
    public void getPayPswData(String userId, final FudouGoodsNewOrderLoadListener loadListener) {
        HttpUtils.getPayPswData(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData data) {
                        Log.e(TAG, "onNext: ");
                        // The response splits three ways: 200 reports loadPayPsw(true, msg), 401
                        // reports loadPayPsw(false, msg) instead of a failure, and any other code,
                        // such as 500, goes to loadFailure. Because 401 is read as a normal
                        // answer, the caller gets a false value it can act on rather than an error
                        // message.
                        if (200 == (data.getCode())) {//  code == 200正确
                            loadListener.loadPayPsw(true, data.getMsg());
                        } else if (401 == (data.getCode())) {
                            Log.e(TAG, "false: " + data.getMsg());
                            loadListener.loadPayPsw(false, data.getMsg());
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

    /**
     * Raw-typed like getPayPswData, but it has no 401 branch. Only 200 reaches loadCheckPayPsw,
     * which is always called with true, so this method never reports false.
     */
    @Override
    public void getCheckPayPswData(String userId, final FudouGoodsNewOrderLoadListener loadListener) {
        HttpUtils.getCheckPayPswData(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData data) {
                        Log.e(TAG, "onNext: ");
                        // A 401 here is not split out; it falls to loadFailure like any other code
                        // that is not 200.
                        if (200 == (data.getCode())) {//  code == 200正确
                            loadListener.loadCheckPayPsw(true, data.getMsg());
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

    /**
     * Raw-typed request whose 200 response passes only the server message to
     * loadPayOrderFudouData; any payload in the response is ignored.
     */
    @Override
    public void loadPayOrderFudouData(String userId, final FudouGoodsNewOrderLoadListener loadListener) {
        HttpUtils.getPayOrderFudouData(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData data) {
                        Log.e(TAG, "onNext: ");
                        if (200 == (data.getCode())) {//  code == 200正确
                            loadListener.loadPayOrderFudouData(data.getMsg());
                        } else {
                            Log.e(TAG, "false: " + data.getMsg());
                            loadListener.loadFailure(data.getMsg());
                        }
                    }

                    // As in the other methods, the listener cannot tell one kind of stream error
                    // from another, because every one arrives as the same loadFailureDialog text.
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
                        // loadStart fires here before the pay call's result, so the listener sees
                        // the same start, then result, order as in the other methods.
                        loadListener.loadStart();
                    }
                });
    }

}
