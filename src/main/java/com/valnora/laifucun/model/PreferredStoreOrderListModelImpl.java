/*
 * Requests a list through HttpUtils.getPreferredStoreOrderList and relays the result to a
 * PreferredStoreOrderListLoadListener. The call is made on the RxJava io scheduler and observed on
 * the Android main thread, so the listener's methods run on the UI thread. The listener sees
 * loadStart, then list data or a failure.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.PreferredStoreOrderListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.PreferredStoreOrderListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PreferredStoreOrderListModelImpl implements IPreferredStoreOrderListModel {


    private static final String TAG = "PreferredStoreOrderListModelImpl";

    @Override
    public void getListData(String data, PreferredStoreOrderListLoadListener<PreferredStoreOrderListBean> loadListener) {
        HttpUtils.getPreferredStoreOrderList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<PreferredStoreOrderListBean>>() {

                    // Invoked synchronously from subscribe, ahead of the request, on whichever
                    // thread called getListData.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }


                    @Override
                    public void onNext(BaseResData<PreferredStoreOrderListBean> status) {
                        Log.e(TAG, "onNext: ");
                        // Code 200 in the body means success and hands data and msg to
                        // loadListData; a body with any other code, say 500, hands only msg to
                        // loadFailure.
                        if (200 == status.getCode()) {
                            loadListener.loadListData(status.getData(), status.getMsg());
                        } else {
                            Log.e(TAG, "false: " + status.getMsg());
                            loadListener.loadFailure(status.getMsg());
                        }

                    }

                    // No body is available on error, so the shown text is fixed and e's message
                    // goes only to the log.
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
