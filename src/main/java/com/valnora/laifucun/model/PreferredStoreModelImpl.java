/*
 * Fetches a list through HttpUtils.getPreferredStoreList and reports the result to a
 * PreferredStoreLoadListener. subscribeOn puts the request on the RxJava io pool, and observeOn
 * delivers onNext, onError and onComplete on the Android main thread. Listener calls start with
 * loadStart, then loadListData or loadFailure per response, or loadFailureDialog on error.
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

public class PreferredStoreModelImpl implements IPreferredStoreModel {


    private static final String TAG = "PreferredStoreModelImpl";

    @Override
    public void getListData(String data, PreferredStoreLoadListener<PreferredStoreBean> loadListener) {
        HttpUtils.getPreferredStoreList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<PreferredStoreBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }


                    @Override
                    public void onNext(BaseResData<PreferredStoreBean> status) {
                        Log.e(TAG, "onNext: ");
                        // The response body carries its own status: a code of 200 passes data and
                        // msg on, while 404, for example, sends only msg to loadFailure, so a
                        // non-200 body never reaches loadListData.
                        if (200 == status.getCode()) {
                            loadListener.loadListData(status.getData(), status.getMsg());
                        } else {
                            Log.e(TAG, "false: " + status.getMsg());
                            loadListener.loadFailure(status.getMsg());
                        }

                    }

                    // Covers failures with no usable body, such as a dropped connection or a parse
                    // error; unlike loadFailure, the text shown is fixed rather than taken from
                    // the server.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //错误报告
                        loadListener.loadFailureDialog("网络异常，请稍后重试");

                    }

                    // Just logs; no listener method marks completion.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }


                });
    }
}
