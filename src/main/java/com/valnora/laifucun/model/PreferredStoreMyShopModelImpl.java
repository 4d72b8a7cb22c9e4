/*
 * Wraps two HttpUtils requests, one loading a list and one deleting goods, and reports each to a
 * PreferredStoreMyShopLoadListener. Both run on the RxJava io scheduler and deliver results on the
 * Android main thread. They share the listener's loadStart, loadFailure and loadFailureDialog
 * methods and differ only in the success callback, so a caller issuing both cannot tell from a
 * failure call which request it came from.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.PreferredStoreMyShopLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PreferredStoreMyShopModelImpl implements IPreferredStoreMyShopModel {


    private static final String TAG = "PreferredStoreMyShopModelImpl";

    @Override
    public void getListData(String data, PreferredStoreMyShopLoadListener<PreferredStoreMyShopBean> loadListener) {
        HttpUtils.getPreferredStoreMyShopList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<PreferredStoreMyShopBean>>() {

                    // Called during subscribe on the caller's thread, before the list request goes
                    // out.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }


                    @Override
                    public void onNext(BaseResData<PreferredStoreMyShopBean> status) {
                        Log.e(TAG, "onNext: ");
                        // Success is decided by the body code, not the HTTP status: 200 forwards
                        // the parsed data and msg to loadListData, and anything else forwards only
                        // msg to loadFailure.
                        if (200 == status.getCode()) {
                            loadListener.loadListData(status.getData(), status.getMsg());
                        } else {
                            Log.e(TAG, "false: " + status.getMsg());
                            loadListener.loadFailure(status.getMsg());
                        }

                    }

                    // The server message is unavailable here, so a fixed network-error text goes
                    // to loadFailureDialog while e's message is only logged.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //错误报告
                        loadListener.loadFailureDialog("网络异常，请稍后重试");

                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }


                });
    }

    /**
     * Takes the raw listener type, so the compiler does not check its bean type; the delete
     * response is read as a raw BaseResData because only its code and msg are used.
     */
    @Override
    public void getDelData(String data, PreferredStoreMyShopLoadListener loadListener) {
        HttpUtils.getPreferredStoreMyShopDelGoods(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }


                    @Override
                    public void onNext(BaseResData status) {
                        Log.e(TAG, "onNext: ");
                        // A 200 code reports success via loadDelData(msg) with no payload; any
                        // other code, for example 400, sends msg to loadFailure instead.
                        if (200 == status.getCode()) {
                            loadListener.loadDelData(status.getMsg());
                        } else {
                            Log.e(TAG, "false: " + status.getMsg());
                            loadListener.loadFailure(status.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //错误报告
                        loadListener.loadFailureDialog("网络异常，请稍后重试");

                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }


                });
    }

}
