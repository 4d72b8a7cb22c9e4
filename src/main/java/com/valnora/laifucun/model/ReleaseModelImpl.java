/*
 * Loads release category data for a BaseLoadListener. The single method passes the request string
 * to HttpUtils.getReleaseClassifyData, runs it on the IO scheduler and switches to the main
 * thread. It calls loadStart on subscription, then sends code 200 to loadSuccess, other codes to
 * loadFailure and errors raised by the Observable to loadFailureDialog.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ReleaseBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ReleaseModelImpl implements IReleaseModel {

    private static final String TAG = "ReleaseModelImpl";

    @Override
    public void loadReleaseData(String data, final BaseLoadListener<ReleaseBean> loadListener ) {
        Observable<BaseResData<ReleaseBean>> classifyObservable = HttpUtils.getReleaseClassifyData(data);
        classifyObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ReleaseBean>>() {
                    @Override
                    public void onNext(BaseResData<ReleaseBean> releaseBeanBaseResData) {
                        Log.e(TAG,"onNext: ");
                        // Same endpoint and branching as
                        // ReleaseInforMationModelImpl.getReleaseData, differing only in the
                        // callback; for example code 500 with message "x" leads to
                        // loadFailure("x").
                        if (200 == releaseBeanBaseResData.getCode()) {
                            loadListener.loadSuccess(releaseBeanBaseResData.getData(),releaseBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + releaseBeanBaseResData.getMsg());
                            loadListener.loadFailure(releaseBeanBaseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception text stays in the log; the listener always receives the
                        // same fixed message.
                        Log.e(TAG,"onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                        // Runs during subscribe, on the thread that called loadReleaseData, before
                        // any response.
                        loadListener.loadStart();
                    }
                });
    }

}
