/*
 * Submits a village-item release and fetches QiNiuBean token data, reporting both to a
 * VillageThingReleaseLoadListener. Each method subscribes to an HttpUtils Observable on the io
 * scheduler and receives results on the Android main thread. The listener gets loadStart first,
 * then loadSubmitData or loadQiNiuToken for code 200, or loadFailure with the server message for
 * other codes. If the stream errors, it gets loadFailureDialog instead. The two calls share no
 * state, so any ordering between fetching the token and submitting is left to the caller.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.VillageThingReleaseLoadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class VillageThingReleaseModelImpl implements IVillageThingReleaseModel {
    private static final String TAG = "VillageThingReleaseModelImpl";
    /**
     * Submits the release described by q. The raw BaseResData has no typed payload, so success
     * hands only the msg to loadSubmitData.
     */
    @Override
    public void getSubmitData(String q, final VillageThingReleaseLoadListener loadListener) {
        Observable observable = HttpUtils.submitVillageThingRelease(q);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(@NonNull BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        int code = resData.getCode();
                        // The check is an exact match: code 200 succeeds, while a code such as 400
                        // sends the msg of resData to loadFailure.
                        if (200 == code) {
                            loadListener.loadSubmitData(resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Raised for failures of the stream itself. The fixed message is shown
                        // instead of the text of e, which is only logged.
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
     * Requests the QiNiuBean for q; on 200 both the typed payload and the message go to
     * loadQiNiuToken.
     */
    @Override
    public void getQiNiuTokenData(String q, final VillageThingReleaseLoadListener<QiNiuBean> loadListener) {
        Observable observable = HttpUtils.getQiNiuTokenData(q);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<QiNiuBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResData<QiNiuBean> resData) {
                        Log.e(TAG, "onNext: ");
                        int code = resData.getCode();
                        if (200 == code) {
                            loadListener.loadQiNiuToken(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // onError is terminal, so no success, failure or onComplete call follows
                        // for this request.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    // super.onStart is the empty hook in DisposableObserver. loadStart then runs
                    // on the subscribing thread before the request is scheduled.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }
}
