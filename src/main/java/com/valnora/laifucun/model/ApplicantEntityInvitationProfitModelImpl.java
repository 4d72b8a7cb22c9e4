/*
 * Requests the applicant entity invitation profit list through
 * HttpUtils.getApplicantEntityInvitationProfit and reports it to a BaseLoadListener typed for
 * ApplicantEntityInvitationProfitListBean. The call runs on the IO scheduler and all callbacks run
 * on the Android main thread, beginning with loadStart on subscribe.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ApplicantEntityInvitationProfitListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * @ClassName: ApplicantEntityInvitationProfitModelImpl
 */
public class ApplicantEntityInvitationProfitModelImpl implements IApplicantEntityInvitationProfitModel {
    private static final String TAG = "ApplicantEntityInvitationProfitModelImpl";

    @Override
    public void getListData(String q, final BaseLoadListener<ApplicantEntityInvitationProfitListBean> loadListener) {
        // The request starts as soon as this chain is subscribed. A 200 response delivers the
        // profit list bean and message to loadSuccess; other codes deliver only the message to
        // loadFailure.
        HttpUtils.getApplicantEntityInvitationProfit(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseResData<ApplicantEntityInvitationProfitListBean>>() {
            @Override
            public void onNext(BaseResData<ApplicantEntityInvitationProfitListBean> resData) {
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
                // Any error from the request or from reading its response ends here with the fixed
                // text, not the throwable's message, which goes to the log only.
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
