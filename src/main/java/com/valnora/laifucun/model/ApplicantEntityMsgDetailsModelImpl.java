/*
 * Loads one applicant entity message detail record and reports it to a BaseLoadListener typed for
 * ApplicantEntityMsgDetailsBean. The request runs on the IO scheduler and every callback runs on
 * the Android main thread. The order is loadStart, then loadSuccess for code 200, loadFailure for
 * other codes, or loadFailureDialog on error.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ApplicantEntityMsgDetailsBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * @ClassName: ApplicantEntityMsgDetailsModelImpl
 */
public class ApplicantEntityMsgDetailsModelImpl implements IApplicantEntityMsgDetailsModel {
    private static final String TAG = "ApplicantEntityMsgDetailsModelImpl";

    @Override
    public void getDetailsData(String q, final BaseLoadListener<ApplicantEntityMsgDetailsBean> loadListener) {
        // Calls HttpUtils.getApplicantEntityMsgRead, the same call the message model uses for its
        // read request. Here the response is typed to ApplicantEntityMsgDetailsBean, so on code
        // 200 its data reaches loadSuccess.
        HttpUtils.getApplicantEntityMsgRead(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseResData<ApplicantEntityMsgDetailsBean>>() {
            @Override
            public void onNext(BaseResData<ApplicantEntityMsgDetailsBean> resData) {
                Log.e(TAG, "onNext: ");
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
                // Failures of the call itself always produce the fixed text; only a response with
                // a non-200 code carries the server's own message to the listener.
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
