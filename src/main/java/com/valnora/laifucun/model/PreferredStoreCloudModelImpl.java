/*
 * Sends one request via HttpUtils.getPreferredStoreCloudList and maps the response onto a
 * PreferredStoreLoadListener. The call runs on the RxJava io scheduler and results come back on
 * the Android main thread, so listener methods may touch views. The listener gets loadStart first,
 * then the data, the server's failure message, or a fixed network-error text.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.PreferredStoreBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.PreferredStoreLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PreferredStoreCloudModelImpl implements IPreferredStoreCloudModel {


    private static final String TAG = "PreferredStoreCloudModelImpl";

    @Override
    public void getListData(String data, PreferredStoreLoadListener<PreferredStoreBean> loadListener) {
        HttpUtils.getPreferredStoreCloudList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<PreferredStoreBean>>() {

                    // Runs synchronously inside subscribe on the calling thread, before the
                    // request is sent, so loadStart precedes every other listener call.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }


                    @Override
                    public void onNext(BaseResData<PreferredStoreBean> status) {
                        Log.e(TAG, "onNext: ");
                        // Only a body code of exactly 200 is success: 200 yields
                        // loadListData(data, msg), and any other code, such as 500, yields
                        // loadFailure(msg).
                        if (200 == status.getCode()) {
                            loadListener.loadListData(status.getData(), status.getMsg());
                        } else {
                            Log.e(TAG, "false: " + status.getMsg());
                            loadListener.loadFailure(status.getMsg());
                        }

                    }

                    // Transport or parsing errors land here, not non-200 bodies; e's text is only
                    // logged and the user sees a fixed message.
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
