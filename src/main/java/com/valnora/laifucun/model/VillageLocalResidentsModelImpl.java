/*
 * Loads the village local-residents list and hands it to a BaseLoadListener. The HttpUtils request
 * runs on the IO scheduler, results are observed on the Android main thread, and loadStart is
 * called at subscription. A 200 code leads to loadSuccess with data and message, other codes to
 * loadFailure, and stream errors to loadFailureDialog with a fixed message.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.VillageLocalResidentsBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 乡村居民model层
 */
public class VillageLocalResidentsModelImpl implements IVillageLocalResidentsModel {

    private static final String TAG = "VillageLocalResidentsModelImpl";

    @Override
    public void getLocalResidentsData(String strParam, BaseLoadListener<VillageLocalResidentsBean> loadListener) {
        // The residents bean is passed to loadSuccess as received when the code is 200; a code
        // such as 500 sends only the server message to loadFailure.
        HttpUtils.getVillageLocalResidentsData(strParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<VillageLocalResidentsBean>>() {
                    @Override
                    public void onNext(BaseResData<VillageLocalResidentsBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()){
                            loadListener.loadSuccess(resData.getData(),resData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
                        // Errors here mean no usable response came back, so the exception text is
                        // logged and a fixed message is shown.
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
                        // loadStart comes before any success or failure callback for this request.
                        loadListener.loadStart();
                    }
                });
    }
}
