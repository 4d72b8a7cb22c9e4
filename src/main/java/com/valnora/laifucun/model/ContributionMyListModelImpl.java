/*
 * Fetches a contribution list through HttpUtils.getContributionMyListData for query q and reports
 * it to a BaseLoadListener. The request runs on the io scheduler and the observer runs on the
 * Android main thread. Code 200 leads to loadSuccess, any other code to loadFailure with the
 * server message, and a stream error to loadFailureDialog.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ContributionMyListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ContributionMyListModelImpl implements IContributionMyListModel {
    private static final String TAG = "ContributionMyListModelImpl";

    @Override
    public void getListData(String q, BaseLoadListener<ContributionMyListBean> loadListener) {
        //  调用数据请求接口，请求数据
        HttpUtils.getContributionMyListData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ContributionMyListBean>>() {
                    @Override
                    public void onNext(BaseResData<ContributionMyListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Only 200 is success. The data object is passed on as is, so a 200 reply
                        // without data reaches loadSuccess as null.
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

                    // Only logs; this load never calls loadStart.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                    }
                });
    }
}
