/*
 * Loads two kinds of data for the applicant entity MyCun screen, info and messages, each through
 * its own HttpUtils call. Each reports to an ApplicantEntityMyCunLoadListener typed to that data's
 * bean. Both methods run the request on the IO scheduler and deliver on the Android main thread.
 * Each starts with loadStart. On code 200 the info path calls loadInfoData and the message path
 * calls loadMsgData, each with the data and message; other codes go to loadFailure and errors go
 * to loadFailureDialog with fixed text.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ApplicantEntityMyCunInfoBean;
import com.valnora.laifucun.bean.ApplicantEntityMyCunMsgBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.ApplicantEntityMyCunLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * @ClassName: ApplicantEntityMyCunModelImpl
 */
public class ApplicantEntityMyCunModelImpl implements IApplicantEntityMyCunModel {
    private static final String TAG = "ApplicantEntityMyCunModelImpl";

    @Override
    public void getInfoData(String q, final ApplicantEntityMyCunLoadListener<ApplicantEntityMyCunInfoBean> loadListener) {
        // Fetches the info bean; the listener must be typed for ApplicantEntityMyCunInfoBean so
        // that loadInfoData receives the data without a cast.
        HttpUtils.getApplicantEntityMyCunInfo(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseResData<ApplicantEntityMyCunInfoBean>>() {
            @Override
            public void onNext(BaseResData<ApplicantEntityMyCunInfoBean> resData) {
                Log.e(TAG, "onNext: ");
                if (200 == resData.getCode()) {
                    // Code 200 hands the info bean and message to loadInfoData; any other code,
                    // for example 500, gives loadFailure only the message.
                    loadListener.loadInfoData(resData.getData(), resData.getMsg());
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

    @Override
    public void getMsgData(String q, final ApplicantEntityMyCunLoadListener<ApplicantEntityMyCunMsgBean> loadListener) {
        // Fetches the message bean through a separate HttpUtils call. It needs a listener typed
        // for ApplicantEntityMyCunMsgBean, so one listener instance cannot be typed for both
        // methods.
        HttpUtils.getApplicantEntityMyCunMsg(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseResData<ApplicantEntityMyCunMsgBean>>() {
            @Override
            public void onNext(BaseResData<ApplicantEntityMyCunMsgBean> resData) {
                Log.e(TAG, "onNext: ");
                if (200 == resData.getCode()) {
                    // Success goes to loadMsgData rather than loadInfoData, so a listener tells
                    // the two results apart by callback, not by inspecting the data.
                    loadListener.loadMsgData(resData.getData(), resData.getMsg());
                } else {
                    Log.e(TAG, "false: " + resData.getMsg());
                    loadListener.loadFailure(resData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                // A failed message request produces the same fixed text as a failed info request,
                // so the listener cannot tell from this callback which of the two failed.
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
