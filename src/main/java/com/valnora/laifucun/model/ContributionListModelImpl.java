/*
 * Loads contribution lists and sends a follow request, reporting each result to a
 * ContributionListLoadListener. All three methods run their HttpUtils request on the io scheduler
 * and deliver results on the Android main thread through an anonymous DisposableObserver. A
 * code-200 response goes to loadListData for the two list loads, or to loadSuccessFollow for the
 * follow request. Any other code goes to loadFailure with the server message, and a stream error
 * goes to loadFailureDialog. None of the onStart overrides calls a loading callback.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ContributionListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.ContributionListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ContributionListModelImpl implements IContributionListModel {
    private static final String TAG = "ContributionListModelImpl";

    /**
     * Loads the history list for q. The listener receives the data through loadListData, not
     * through a loadSuccess method.
     */
    @Override
    public void getHisListData(String q, ContributionListLoadListener<ContributionListBean> loadListener) {
        //  调用数据请求接口，请求数据
        HttpUtils.getContributionHisListData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ContributionListBean>>() {
                    @Override
                    public void onNext(BaseResData<ContributionListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // The match on 200 is exact. Any other code, such as 404, is still a
                        // delivered response and goes to loadFailure.
                        if (200 == resData.getCode()) {
                            loadListener.loadListData(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //加载异常，弹窗提示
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
                    }
                });
    }

    /**
     * Loads the current list for q with the same callback routing as getHisListData.
     */
    @Override
    public void getListData(String q, ContributionListLoadListener<ContributionListBean> loadListener) {
        //  调用数据请求接口，请求数据
        HttpUtils.getContributionListData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ContributionListBean>>() {
                    @Override
                    public void onNext(BaseResData<ContributionListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadListData(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //加载异常，弹窗提示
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
                    }
                });
    }

    /**
     * Takes a raw ContributionListLoadListener because the follow reply is read for its code and
     * msg only, never for typed data.
     */
    @Override
    public void loadSuccessFollow(String q, ContributionListLoadListener loadListener) {
        HttpUtils.getUserFollowData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            // On success, only the message is handed to loadSuccessFollow.
                            // Failures share loadFailure with the two list loads, so that call
                            // alone does not tell the listener which request failed.
                            loadListener.loadSuccessFollow(resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    // A failed follow request shows the same fixed network-error dialog as the
                    // list loads.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //加载异常，弹窗提示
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
                    }
                });

    }
}
