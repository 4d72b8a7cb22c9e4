/*
 * Queries the result of a village-head application and reports it through a BaseLoadListener. The
 * request from HttpUtils runs on the IO scheduler and its result is handled on the Android main
 * thread. loadStart fires at subscription; a 200 code then gives loadSuccess with data and
 * message, any other code loadFailure, and a stream error loadFailureDialog.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.VillageHeadApplyQueryBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 入驻查询model层
 */
public class VillageHeadApplyQueryModelImpl implements IVillageHeadApplyQueryModel {

    private static final String TAG = "VillageHeadApplyQueryModelImpl";

    //查询村头申请结果
    @Override
    public void loadVillageHeadApplyCodeData(String strParam, BaseLoadListener<VillageHeadApplyQueryBean> loadListener) {
        // Code 200 passes the VillageHeadApplyQueryBean and the message to loadSuccess; for
        // example code 404 would instead pass only the message to loadFailure.
        HttpUtils.getVillageHeadApplyQueryData(strParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<VillageHeadApplyQueryBean>>() {
                    @Override
                    public void onNext(BaseResData<VillageHeadApplyQueryBean> resData) {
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
                        // A fixed message is shown instead of the exception text, which is only
                        // logged.
                        loadListener.loadFailureDialog("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        // Runs once at subscription, before any result reaches the listener.
                        loadListener.loadStart();
                    }
                });
    }
}
