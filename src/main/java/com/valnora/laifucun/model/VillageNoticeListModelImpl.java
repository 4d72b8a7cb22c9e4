/*
 * Sends village-notice requests through HttpUtils and reports the results to a
 * VillageNoticeListLoadListener. Each method subscribes once: the request runs on the RxJava io
 * scheduler, and callbacks are delivered on the Android main thread. The listener gets loadStart
 * first. Then, for each response, it gets a success callback when the code is 200, or loadFailure
 * with the server message for any other code. If the stream errors instead, it ends in
 * loadFailureDialog with a fixed retry-later message.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.VillageNoticeListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.VillageNoticeListLoadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class VillageNoticeListModelImpl implements IVillageNoticeListModel {
    private static final String TAG = "VillageNoticeListModelImpl";
    /**
     * Submits a notice for q. The raw BaseResData has no typed payload, so success passes on only
     * the server message.
     */
    @Override
    public void submitData(String q, VillageNoticeListLoadListener loadListener) {
        Observable observable = HttpUtils.submitVillageNoticeData(q);
        // observeOn makes all four observer callbacks run on the main thread, so listeners may
        // update views.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(@NonNull BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        int code = resData.getCode();
                        // Only the exact code 200 is success; a response with code 201 or 500 goes
                        // to loadFailure with its msg.
                        if (200 == code) {
                            loadListener.loadSuccessSubmitNotice(resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Transport-level errors get a fixed user message. The text of e reaches
                        // only the log, and onComplete does not follow.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    // onStart runs during subscribe, on the caller's thread and before the request
                    // is scheduled, so loadStart precedes every result callback.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Loads the notice list for q. On code 200 the typed payload and the message go to
     * loadSuccessVillageNoticeList.
     */
    @Override
    public void loadVillageNoticeListData(String q, final VillageNoticeListLoadListener<VillageNoticeListBean> loadListener) {
        Observable observable = HttpUtils.getVillageNoticeListData(q);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<VillageNoticeListBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResData<VillageNoticeListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        int code = resData.getCode();
                        if (200 == code) {
                            loadListener.loadSuccessVillageNoticeList(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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
