/*
 * Loads a list of ZanListBean data with q via HttpUtils.getZanListData, running the request on the
 * io scheduler and reporting to a generic BaseLoadListener on the main thread. The listener gets
 * loadStart at subscription, then loadSuccess with data and message for code 200, loadFailure with
 * the server message for other codes, or loadFailureDialog with a fixed text when the stream
 * errors.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ZanListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ZanListModelImpl implements IZanListModel {

    private static final String TAG = "ZanListModelImpl";

    public ZanListModelImpl() {
    }

    @Override
    public void getListData(String q, final BaseLoadListener<ZanListBean> loadListener) {
        HttpUtils.getZanListData(q)
                .subscribeOn(Schedulers.io()) // 请求在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察在mainThread
                .subscribe(new DisposableObserver<BaseResData<ZanListBean>>() {
                    @Override
                    public void onNext(BaseResData<ZanListBean> bannerListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        // Unlike the other models in this package, this one uses BaseLoadListener,
                        // whose success method is loadSuccess; any code other than 200 only passes
                        // the message on.
                        if (200 == bannerListBeanBaseResData.getCode()) {
                            loadListener.loadSuccess(bannerListBeanBaseResData.getData(), bannerListBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + bannerListBeanBaseResData.getMsg());
                            loadListener.loadFailure(bannerListBeanBaseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    // onComplete only logs; it follows onNext on a normal finish and is not called
                    // after onError.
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
