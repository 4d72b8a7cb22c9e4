/*
 * Submits introduction edits to the URL the caller builds and reports to a BaseLoadListener on the
 * Android main thread, while the request itself runs on the RxJava io scheduler. loadStart fires
 * at subscription. A body code of 200 calls loadSuccess with the returned data and message, any
 * other code calls loadFailure with the message, and a thrown error calls loadFailureDialog with a
 * fixed network-error text.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CunIntroductionEditModelImpl implements ICunIntroductionEditModel {

    private final static String TAG = "CunIntroductionEditModelImpl";

    @Override
    public void loadEditData(String url, final BaseLoadListener loadListener) {
        HttpUtils.submitCunIntroductionData(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData t) {
                        Log.e(TAG, "onNext: ");
                        if (200 == t.getCode()) {
                            // getData comes from a raw BaseResData, so the data reaches
                            // loadSuccess with no compile-time type.
                            loadListener.loadSuccess(t.getData(),t.getMsg());
                        } else {
                            Log.e(TAG, "false: " + t.getMsg());
                            loadListener.loadFailure(t.getMsg());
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
                });
    }
}
