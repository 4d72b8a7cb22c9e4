/*
 * Loads one HomeNewTongchengListBean list from HttpUtils.getImageTextGuanliListData and reports it
 * to a BaseLoadListener. The request runs on the io scheduler and callbacks run on the Android
 * main thread. loadStart fires on subscription, the response code then picks loadSuccess or
 * loadFailure, and stream errors lead to loadFailureDialog with a fixed text. Nothing is stored
 * between calls.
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

public class ImageTextGuanliListModelImpl implements IImageTextGuanliListModel {

    private static final String TAG = "ImageTextGuanliListModelImpl";

    public ImageTextGuanliListModelImpl() {
    }

    @Override
    public void getListData(String params, final BaseLoadListener<HomeNewTongchengListBean> loadListener) {
        HttpUtils.getImageTextGuanliListData(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomeNewTongchengListBean>>() {
                    @Override
                    public void onNext(BaseResData<HomeNewTongchengListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // A code of 200 passes data and message on; anything else, say 404,
                        // forwards only the message, so a failed response never hands data to the
                        // listener.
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
                        // The exception text goes only to the log; the message shown to the
                        // listener is constant.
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
