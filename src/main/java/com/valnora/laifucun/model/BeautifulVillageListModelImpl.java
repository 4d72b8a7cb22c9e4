/*
 * Requests the village list through HttpUtils and reports the outcome to a generic
 * BaseLoadListener. The request runs on the RxJava IO scheduler and the result arrives on the
 * Android main thread. The listener gets loadStart on subscription. It then gets loadSuccess with
 * the BeautifuVillageListBean and message when the code is 200, loadFailure with the server
 * message for other codes, or loadFailureDialog with a fixed network-error text when the stream
 * errors.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.BeautifuVillageListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 美丽乡村列表 Model层
 */
public class BeautifulVillageListModelImpl implements IBeautifulVillageListModel {
    private static final String TAG = "BeautifulVillageListModelImpl";

    @Override
    public void getListData(String params, final BaseLoadListener<BeautifuVillageListBean> loadListener) {
        HttpUtils.getBeautifulVillageListData(params)
                .subscribeOn(Schedulers.io())//在IO线程请求
                .observeOn(AndroidSchedulers.mainThread())//加载在UI线程
                .subscribe(new DisposableObserver<BaseResData<BeautifuVillageListBean>>() {

                    @Override
                    public void onNext(BaseResData<BeautifuVillageListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Only exactly 200 is success. Data is forwarded as received, even if
                        // null; any other code, for example 500 with message "x", gives
                        // loadFailure("x").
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
                        // Network or stream errors do not carry a server message, so a fixed text
                        // is shown through the dialog callback instead.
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
