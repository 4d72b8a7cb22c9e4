/*
 * Wraps the order-list, order-confirm, order-cancel and apply-back requests from HttpUtils so that
 * a presenter gets results through an OrderListLoadListener. Each method sends its request on the
 * RxJava io scheduler and delivers the outcome on the Android main thread. For each call the
 * listener gets loadStart first. It then gets a method-specific success callback or loadFailure
 * with the server's message, depending on the response code. If the request itself fails, it gets
 * loadFailureDialog with a fixed message. The class keeps no state besides the log tag, so calls
 * are independent and may overlap.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.OrderListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.OrderListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderListModelImpl implements IOrderListModel {
    private static final String TAG = "OrderListModelImpl";

    /**
     * Fetches the order list for query q. Unlike the three other requests in this class, success
     * is code 1, not 200.
     */
    @Override
    public void getListData(String q, final OrderListLoadListener<List<OrderListBean>> loadListener) {
        HttpUtils.getOrderListData(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<List<OrderListBean>>>() {

                    // RxJava calls onStart from onSubscribe during subscribe(), on the caller's
                    // thread, before subscribeOn moves the request to io. So loadStart always
                    // comes before any result callback.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//开始请求
                    }

                    @Override
                    public void onNext(BaseResData<List<OrderListBean>> listBaseResData) {
                        Log.e(TAG, "onNext: ");
                        // Only code 1 counts as success here. For example, a body with code 200
                        // and a message falls to the else branch and reaches loadFailure with that
                        // message.
                        if (1 == listBaseResData.getCode()){
                            loadListener.loadListData(listBaseResData.getData(), listBaseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + listBaseResData.getMsg());
                            loadListener.loadFailure(listBaseResData.getMsg());
                        }
                    }

                    // Reached for transport, HTTP or parsing errors, not for server-reported
                    // failures. The user sees a fixed "network error, please try again later"
                    // message, and e.getMessage() only goes to the log. After onError, onComplete
                    // is not called.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    // Only logs. The listener hears nothing at completion, so the success or
                    // failure callback from onNext is the last one it gets for a request.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });

    }

    /**
     * Sends the confirm-order request. The response is handled as a raw BaseResData and its data
     * is ignored, so on code 200 only the server message reaches loadOrderConfirmData's
     * counterpart loadOrderSureData.
     */
    @Override
    public void getOrderSureData(String q, final OrderListLoadListener loadListener) {
        HttpUtils.getOrderSureData(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//开始请求
                    }

                    @Override
                    public void onNext(BaseResData listBaseResData) {
                        Log.e(TAG, "onNext: ");
                        // Here, and in the cancel and apply-back handlers, 200 is the success
                        // code. Any other code, including 1, goes to loadFailure.
                        if (200 == listBaseResData.getCode()){
                            loadListener.loadOrderSureData(listBaseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + listBaseResData.getMsg());
                            loadListener.loadFailure(listBaseResData.getMsg());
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
     * Same flow as the confirm request, but calls HttpUtils.getOrderCancelData and reports success
     * through loadOrderCancelData with only the message.
     */
    @Override
    public void getOrderCancelData(String q, final OrderListLoadListener loadListener) {
        HttpUtils.getOrderCancelData(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//开始请求
                    }

                    @Override
                    public void onNext(BaseResData listBaseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == listBaseResData.getCode()){
                            loadListener.loadOrderCancelData(listBaseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + listBaseResData.getMsg());
                            loadListener.loadFailure(listBaseResData.getMsg());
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
     * Same flow again, for getOrderApplyBackData. On code 200 only the server message is passed to
     * loadOrderApplyBackData, and the payload is not read.
     */
    @Override
    public void getOrderApplyBackData(String q, final OrderListLoadListener loadListener) {
        HttpUtils.getOrderApplyBackData(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//开始请求
                    }

                    @Override
                    public void onNext(BaseResData listBaseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == listBaseResData.getCode()){
                            loadListener.loadOrderApplyBackData(listBaseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + listBaseResData.getMsg());
                            loadListener.loadFailure(listBaseResData.getMsg());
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
