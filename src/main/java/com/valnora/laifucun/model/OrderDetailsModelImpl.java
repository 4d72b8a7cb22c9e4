/*
 * Loads an order's details and its logistics information through two independent HttpUtils
 * requests that share one OrderDetailsLoadListener. getInfoData passes a typed OrderDetailsBean to
 * loadInfoData. getWuliuData turns the response data into a String and passes it to loadWuliuData.
 * Both requests subscribe on the IO scheduler and deliver callbacks on the main thread. They use
 * the same loadStart, loadFailure and loadFailureDialog paths.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.OrderDetailsBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.OrderDetailsLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailsModelImpl implements IOrderDetailsModel {
    private static final String TAG = "OrderDetailsModelImpl";

    @Override
    public void getInfoData(String params, final OrderDetailsLoadListener<OrderDetailsBean> loadListener) {
        // The caller's params string goes to HttpUtils unchanged, and the resulting Observable
        // emits one wrapped response.
        HttpUtils.getOrderDetailsData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<OrderDetailsBean>>() {
                    @Override
                    public void onNext(BaseResData<OrderDetailsBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Code 200 marks success and sends the OrderDetailsBean to loadInfoData.
                        // Any other code, such as 404, passes the server's msg to loadFailure.
                        if (200 == resData.getCode()){
                            loadListener.loadInfoData(resData.getData(),resData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+resData.getMsg() );
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {  //失败
                        Log.e(TAG, "onError: "+e.getMessage() );
                        // Failed calls show a fixed network-error message, and the exception's own
                        // message is only written to the log.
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
    public void getWuliuData(String params, final OrderDetailsLoadListener loadListener) {
        // Both the listener and BaseResData are raw types in this method, so the data's runtime
        // type is decided by the HTTP layer, not by this code.
        HttpUtils.getOrderDetailsWuliuData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()){
                            // The listener receives whatever getData().toString() produces, not a
                            // parsed object. Any further parsing of the logistics data is left to
                            // the receiver.
                            loadListener.loadWuliuData(resData.getData().toString(),resData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+resData.getMsg() );
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {  //失败
                        Log.e(TAG, "onError: "+e.getMessage() );
                        // The same fixed message is used as for the order details, so the user
                        // cannot tell which of the two requests failed.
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
                        // loadStart fires on subscription for this request as well, so calling
                        // both methods yields two start notifications.
                        loadListener.loadStart();
                    }
                });
    }
}
