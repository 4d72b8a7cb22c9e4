/*
 * Loads a group-buying order list and sends an order-sure request, reporting both to a
 * GroupBuyingOrderListLoadListener. Both methods follow one pattern: the HttpUtils request runs on
 * an IO thread, and the anonymous DisposableObserver runs on the main thread. loadStart is called
 * on subscription. Code 200 leads to the method's success callback, any other code to loadFailure
 * with the server message, and any error to loadFailureDialog with a fixed network-error text.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.GroupBuyingOrderListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.GroupBuyingOrderListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class GroupBuyingOrderListModelImpl implements IGroupBuyingOrderListModel {

    private static final String TAG = "GroupBuyingOrderListModelImpl";

    /**
     * The string argument goes to HttpUtils unchanged; on code 200 the typed
     * GroupBuyingOrderListBean and message reach loadListData.
     */
    @Override
    public void getListData(String map, final GroupBuyingOrderListLoadListener<GroupBuyingOrderListBean> listener) {
        HttpUtils.getGroupBuyingOrderListData(map)
            .subscribeOn(Schedulers.io())                //请求在IO线程中执行
            .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程中更新UI
            .subscribe(new DisposableObserver<BaseResData<GroupBuyingOrderListBean>>() {

                // Runs at subscription time, before the request result, so loadStart precedes the
                // result callback.
                @Override
                protected void onStart() {
                    super.onStart();
                    Log.e(TAG, "onStart: ");
                    listener.loadStart();
                }

                @Override
                public void onNext(BaseResData<GroupBuyingOrderListBean> orderListBeanBaseResData) {
                    Log.e(TAG, "onNext: ");
                    // An exact 200 is the only success; the data is passed on without a null
                    // check.
                    if (200 == orderListBeanBaseResData.getCode()) {
                        listener.loadListData(orderListBeanBaseResData.getData(),orderListBeanBaseResData.getMsg());
                    } else {
                        Log.e(TAG, "false: " + orderListBeanBaseResData.getMsg());
                        listener.loadFailure(orderListBeanBaseResData.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, "onError: " + e.getMessage());
                    listener.loadFailureDialog("网络异常，请稍后重试");
                }

                @Override
                public void onComplete() {
                    Log.e(TAG, "onComplete: ");
                }
            });
    }

    /**
     * Sends the order-sure request; the listener parameter is raw, so no type argument constrains
     * it, and only text ever reaches it.
     */
    @Override
    public void getOrderSureData(String map, final GroupBuyingOrderListLoadListener listener) {
        HttpUtils.getGroupBuyingOrderSureData(map)
                .subscribeOn(Schedulers.io())                //请求在IO线程中执行
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程中更新UI
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        listener.loadStart();
                    }

                    // Untyped BaseResData: the data field of this response is never read, so its
                    // shape does not matter here.
                    @Override
                    public void onNext(BaseResData orderSure) {
                        Log.e(TAG, "onNext: ");
                        if (200 == orderSure.getCode()) {
                            // Success carries just the server message; any data in the response is
                            // dropped.
                            listener.loadOrderSureData(orderSure.getMsg());
                        } else {
                            Log.e(TAG, "false: " + orderSure.getMsg());
                            listener.loadFailure(orderSure.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // The exception is only logged; the listener gets the fixed text instead.
                        listener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

}
