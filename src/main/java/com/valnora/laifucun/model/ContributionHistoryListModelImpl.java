/*
 * Loads contribution history lists through HttpUtils and forwards the outcome to a
 * BaseLoadListener. Each method subscribes on the io scheduler and observes on the Android main
 * thread. An anonymous DisposableObserver then turns a code-200 response into loadSuccess, any
 * other code into loadFailure with the server message, and a stream error into loadFailureDialog.
 * Neither onStart override calls loadStart, so the listener hears nothing until a result or an
 * error arrives.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ContributionHistoryListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ContributionHistoryListModelImpl implements IContributionHistoryListModel {
    private static final String TAG = "ContributionHistoryListModelImpl";

    /**
     * Requests the contribution history list for q. The method returns immediately, and the
     * listener is called later on the main thread.
     */
    @Override
    public void getListData(String q, BaseLoadListener<ContributionHistoryListBean> loadListener) {
        //  调用数据请求接口，请求数据
        HttpUtils.getContributionHistoryListData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ContributionHistoryListBean>>() {
                    @Override
                    public void onNext(BaseResData<ContributionHistoryListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Status 200 is the only success code, and getData() is forwarded
                        // unchanged, null included. A reply with code 403, for example, goes to
                        // loadFailure instead.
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
                        //加载异常，弹窗提示
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    // Only logs, so no loadStart call is made for this request.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                    }
                });
    }

    /**
     * Fetches through getContentRankingHistoryListData but delivers the result as a
     * ContributionHistoryListBean to the same listener type. The success, failure and error
     * routing match getListData.
     */
    @Override
    public void getContentListData(String q, BaseLoadListener<ContributionHistoryListBean> loadListener) {
        //  调用数据请求接口，请求数据
        HttpUtils.getContentRankingHistoryListData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ContributionHistoryListBean>>() {
                    @Override
                    public void onNext(BaseResData<ContributionHistoryListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadSuccess(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    // A thrown error lands here, not a non-200 code. The dialog text is fixed, and
                    // e's message goes only to the log.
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
