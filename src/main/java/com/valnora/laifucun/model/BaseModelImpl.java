package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * One request as every Model here runs it: on the IO thread, answered on the UI thread; loadStart
 * first, then code 200 to the request's own callback, another code to loadFailure with the
 * server's msg, a network or parsing error to loadFailureDialog.
 */
abstract class BaseModelImpl {

    interface Success<R> {
        void onSuccess(R resData);
    }

    static <R extends BaseResData> void load(final String tag, Observable<R> request, final BaseLoadListener listener,
                                             final Success<R> success) {
        request.subscribeOn(Schedulers.io())//在IO线程请求
                .observeOn(AndroidSchedulers.mainThread())//加载在UI线程
                .subscribe(new DisposableObserver<R>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        listener.loadStart();
                    }

                    @Override
                    public void onNext(R resData) {
                        if (200 == resData.getCode()) {
                            success.onSuccess(resData);
                        } else {
                            Log.e(tag, "false: " + resData.getMsg());
                            listener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(tag, "onError: " + e.getMessage());
                        listener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
