/*
 * Fetches the applicant entity invitation list via HttpUtils.getApplicantEntityInvitation and
 * passes it to a BaseLoadListener typed for ApplicantEntityInvitationListBean. Work happens on the
 * IO scheduler and callbacks on the main thread. The order is loadStart first, then loadSuccess,
 * loadFailure or loadFailureDialog depending on the outcome.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ApplicantEntityInvitationListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * @ClassName: ApplicantEntityInvitationModelImpl
 */
public class ApplicantEntityInvitationModelImpl implements IApplicantEntityInvitationModel {
    private static final String TAG = "ApplicantEntityInvitationModelImpl";

    @Override
    public void getListData(String q, final BaseLoadListener<ApplicantEntityInvitationListBean> loadListener) {
        HttpUtils.getApplicantEntityInvitation(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseResData<ApplicantEntityInvitationListBean>>() {
            @Override
            public void onNext(BaseResData<ApplicantEntityInvitationListBean> resData) {
                Log.e(TAG, "onNext: ");
                // A code of 200 forwards the bean, exactly as getData returns it, to loadSuccess
                // together with the message. A code such as 404 instead sends only the message to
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
                // loadStart fires when the observer subscribes, before any response is handled, so
                // it comes ahead of whichever outcome callback follows.
                loadListener.loadStart();
            }
        });
    }
}
