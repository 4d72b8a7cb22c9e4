/*
 * Loads a single details object through HttpUtils.getPreferredStoreProfitDetails and passes it to
 * a PreferredStoreProfitDetailsLoadListener. The request runs on the RxJava io scheduler and
 * callbacks arrive on the Android main thread. The listener gets loadStart, then loadInfoData or
 * loadFailure per response, or loadFailureDialog on error.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.PreferredStoreProfitDetailsBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.PreferredStoreProfitDetailsLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PreferredStoreProfitDetailsModelImpl implements IPreferredStoreProfitDetialsModel {


    private static final String TAG = "PreferredStoreProfitDetailsModelImpl";

    @Override
    public void getInfoData(String data, PreferredStoreProfitDetailsLoadListener<PreferredStoreProfitDetailsBean> loadListener) {
        HttpUtils.getPreferredStoreProfitDetails(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<PreferredStoreProfitDetailsBean>>() {

                    // Runs on the caller's thread during subscribe, before the request, so
                    // loadStart comes first.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }


                    @Override
                    public void onNext(BaseResData<PreferredStoreProfitDetailsBean> status) {
                        Log.e(TAG, "onNext: ");
                        // The body code, not the HTTP status, picks the path: 200 passes the
                        // details bean and msg to loadInfoData, and other codes pass msg to
                        // loadFailure.
                        if (200 == status.getCode()) {
                            loadListener.loadInfoData(status.getData(), status.getMsg());
                        } else {
                            Log.e(TAG, "false: " + status.getMsg());
                            loadListener.loadFailure(status.getMsg());
                        }

                    }

                    // Without a body there is no server message, so a fixed network-error text is
                    // shown and e's text is only logged.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //错误报告
                        loadListener.loadFailureDialog("网络异常，请稍后重试");

                    }

                    // Logs only; the listener is never told about completion, so loadInfoData or
                    // loadFailure is the last call it gets for a response.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }


                });
    }


}
