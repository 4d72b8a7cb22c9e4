/*
 * Sends two requests for the applicant entity apply flow through HttpUtils and reports each
 * outcome to an ApplicantEntityDcsApplyLoadListener. Both methods build the same RxJava chain. The
 * request runs on the IO scheduler, and results are delivered on the Android main thread to an
 * anonymous DisposableObserver, which maps them onto listener calls. Each subscription first
 * triggers loadStart. A response code of 200 then goes to a method-specific success callback, any
 * other code sends the server message to loadFailure, and a thrown error sends fixed text to
 * loadFailureDialog.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.ApplicantEntityDcsApplyLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * @ClassName: ApplicantEntityDcsApplyModelImpl
 */
public class ApplicantEntityDcsApplyModelImpl implements IApplicantEntityDcsApplyModel {
    private static final String TAG = "ApplicantEntityDcsApplyModelImpl";

    @Override
    public void getInfoData(String q, final ApplicantEntityDcsApplyLoadListener loadListener) {
        // Subscribing starts the request at once. The observer is not kept or returned, so the
        // caller learns the outcome only through the listener callbacks, which observeOn places on
        // the main thread.
        HttpUtils.getApplicantEntityDcsApply(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseResData>() {
            @Override
            public void onNext(BaseResData resData) {
                Log.e(TAG, "onNext: ");
                // The response is read as a raw BaseResData with no data type, so on code 200 only
                // the server message is passed on, as the submit result; any other code, for
                // example 500, goes to loadFailure with that same message.
                if (200 == resData.getCode()) {
                    loadListener.loadSubmitData(resData.getMsg());
                } else {
                    Log.e(TAG, "false: " + resData.getMsg());
                    loadListener.loadFailure(resData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                // Transport and parse errors both end here; e's message is only logged, and the
                // listener always gets the same fixed text.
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

    @Override
    public void getQiNiuTokenData(String q, final ApplicantEntityDcsApplyLoadListener loadListener) {
        // Same flow as getInfoData, except the response carries a QiNiuBean, so success hands both
        // the data and the message to loadQiNiuTokenData.
        HttpUtils.getQiNiuTokenData(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseResData<QiNiuBean>>() {
            @Override
            public void onNext(BaseResData<QiNiuBean> resData) {
                Log.e(TAG, "onNext: ");
                if (200 == resData.getCode()) {
                    loadListener.loadQiNiuTokenData(resData.getData(), resData.getMsg());
                } else {
                    Log.e(TAG, "false: " + resData.getMsg());
                    loadListener.loadFailure(resData.getMsg());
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

}
