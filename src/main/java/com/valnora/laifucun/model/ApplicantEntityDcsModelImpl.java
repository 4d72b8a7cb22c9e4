/*
 * Loads one applicant entity list from HttpUtils.getApplicantEntityDcs and reports it through a
 * BaseLoadListener typed for ApplicantEntityDcsListBean. The request runs on the IO scheduler and
 * every listener call happens on the Android main thread, starting with loadStart when the
 * observer subscribes.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ApplicantEntityDcsListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * @ClassName: ApplicantEntityDcsModelImpl
 */
public class ApplicantEntityDcsModelImpl implements IApplicantEntityDcsModel {
    private static final String TAG = "ApplicantEntityDcsModelImpl";


    @Override
    public void getListData(String q, final BaseLoadListener<ApplicantEntityDcsListBean> loadListener) {
        HttpUtils.getApplicantEntityDcs(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseResData<ApplicantEntityDcsListBean>>() {
            @Override
            public void onNext(BaseResData<ApplicantEntityDcsListBean> resData) {
                Log.e(TAG, "onNext: ");
                // Only code 200 counts as success: the typed bean from getData and the message go
                // to loadSuccess. Any other code, such as 500, passes just the message to
                // loadFailure.
                if (200 == resData.getCode()) {
                    loadListener.loadSuccess(resData.getData(), resData.getMsg());
                } else {
                    Log.e(TAG, "false: " + resData.getMsg());
                    loadListener.loadFailure(resData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                // Errors never reach loadFailure; they always produce the same fixed text through
                // loadFailureDialog, and the throwable itself is only logged.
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
}
