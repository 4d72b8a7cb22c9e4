/*
 * Fetches an order list, and sends a second request whose success carries only a message,
 * reporting each outcome to a FudouOrderListLoadListener. Both methods run the HttpUtils call on
 * the io scheduler and observe on the main thread, so listener calls can touch views. They report
 * loadStart when the subscription begins, pass 200 responses to their own success callback, send
 * other codes to loadFailure, and send stream errors to loadFailureDialog.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.FudouOrderListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.FudouOrderListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class FudouOrderListModelImpl implements IFudouOrderListModel {
    private static final String TAG = "FudouOrderListModelImpl";

    /**
     * Typed list request: code 200 hands the FudouOrderListBean and message to loadListData; other
     * codes go to loadFailure with the server message.
     */
    @Override
    public void getListData(String userId, final FudouOrderListLoadListener<FudouOrderListBean> loadListener) {
        HttpUtils.getFudouOrderListData(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<FudouOrderListBean>>() {
                    @Override
                    public void onNext(BaseResData<FudouOrderListBean> data) {
                        Log.e(TAG, "onNext: ");
                        // Success requires exactly 200; a response with code 0 and a list payload
                        // would still go to loadFailure, and the list would be discarded.
                        if (200 == (data.getCode())) {//  code == 200正确
                            loadListener.loadListData(data.getData(), data.getMsg());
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
     * Raw-typed request whose payload is never read: a 200 response reports just the server
     * message through loadOrderSureData.
     */
    @Override
    public void getOrderSureData(String userId, final FudouOrderListLoadListener loadListener) {
        HttpUtils.getFudouOrderSureData(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData data) {
                        Log.e(TAG, "onNext: ");
                        if (200 == (data.getCode())) {//  code == 200正确
                            loadListener.loadOrderSureData(data.getMsg());
                        } else {
                            Log.e(TAG, "false: " + data.getMsg());
                            loadListener.loadFailure(data.getMsg());
                        }
                    }

                    // Stream errors never show their own message to the user; the exception text
                    // goes only to the log.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    // loadStart is sent once as the subscription starts, before onNext or onError,
                    // so the listener can show progress before any result.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }
}
