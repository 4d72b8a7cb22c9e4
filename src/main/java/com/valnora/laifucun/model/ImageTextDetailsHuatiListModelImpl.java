/*
 * Fetches one list of HomeNewTongchengListBean over HTTP and relays the outcome to a
 * BaseLoadListener. The request runs on RxJava's io scheduler and results are observed on the
 * Android main thread, so every listener callback runs on the UI thread. The listener gets
 * loadStart at subscription, then loadSuccess or loadFailure depending on the response code, or
 * loadFailureDialog with a fixed network message if the stream errors. The class keeps no state
 * beyond its log tag.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ImageTextDetailsHuatiListModelImpl implements IImageTextDetailsHuatiListModel {

    private static final String TAG = "ImageTextDetailsHuatiListModelImpl";

    public ImageTextDetailsHuatiListModelImpl() {
    }

    @Override
    public void getListData(String params, final BaseLoadListener<HomeNewTongchengListBean> loadListener) {
        HttpUtils.getImageTextDetailsHuatiListData(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomeNewTongchengListBean>>() {
                    @Override
                    public void onNext(BaseResData<HomeNewTongchengListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Only code 200 counts as success; any other code, such as 500 or 401,
                        // goes on as a failure carrying the server's message and no data.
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
                        loadListener.loadStart();
                    }
                });
    }

}
