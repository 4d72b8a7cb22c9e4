/*
 * Handles the applicant entity message screen's two requests, both reporting to a
 * BaseLoadListener. getListData loads a typed ApplicantEntityMsgListBean list, and getMsgReadtData
 * sends a read request. Each builds an RxJava chain that runs the call on the IO scheduler and
 * delivers results on the Android main thread. Both begin with loadStart. A code of 200 then leads
 * to loadSuccess or loadComplete respectively, any other code to loadFailure with the server
 * message, and an error to loadFailureDialog with fixed text.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ApplicantEntityMsgListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * @ClassName: ApplicantEntityMsgModelImpl
 */
public class ApplicantEntityMsgModelImpl implements IApplicantEntityMsgModel {
    private static final String TAG = "ApplicantEntityMsgModelImpl";

    @Override
    public void getListData(String q, final BaseLoadListener<ApplicantEntityMsgListBean> loadListener) {
        // The chain starts on subscribe. The list bean, message and failures all reach the
        // listener on the main thread, so the listener may update views directly.
        HttpUtils.getApplicantEntityMsg(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseResData<ApplicantEntityMsgListBean>>() {
            @Override
            public void onNext(BaseResData<ApplicantEntityMsgListBean> resData) {
                Log.e(TAG, "onNext: ");
                // With code 200 the data and message go to loadSuccess; a code of 401, for
                // example, instead gives loadFailure the message alone.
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
                // The throwable is logged but not passed on; the listener always sees the same
                // fixed text here.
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

    /**
     * Marks messages read; code 200 ends with loadComplete (the list listener takes no read
     * result), other codes pass the server message to loadFailure.
     */
    @Override
    public void getMsgReadtData(String q, final BaseLoadListener loadListener) {
        // getApplicantEntityMsgRead is also what the details model calls. Here both the listener
        // and the response are raw types, so no payload is read from the reply.
        HttpUtils.getApplicantEntityMsgRead(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseResData>() {
            @Override
            public void onNext(BaseResData resData) {
                Log.e(TAG, "onNext: ");
                if (200 == resData.getCode()) {
                    loadListener.loadComplete();
                } else {
                    Log.e(TAG, "false: " + resData.getMsg());
                    loadListener.loadFailure(resData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parse failures reach the listener via the fixed dialog text.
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
                // loadStart fires before the request; loadComplete or a failure callback ends it.
                Log.e(TAG, "onStart: ");
                loadListener.loadStart();
            }
        });
    }
}
