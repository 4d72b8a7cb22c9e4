/*
 * Fetches a further batch of local residents for the load-more action and reports it through a
 * BaseLoadListener. It follows the same steps as the first-page residents model but calls
 * getVillageLocalResidentsMoreData, while the bean type and listener callbacks stay the same. The
 * request runs on the IO scheduler and callbacks arrive on the Android main thread, with loadStart
 * called at subscription.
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
 * 乡村居民界面-加载更多model层
 */
public class VillageLocalResidentsMoreModelImpl implements IVillageLocalResidentsMoreModel {

    private static final String TAG = "VillageLocalResidentsMoreModelImpl";

    @Override
    public void getLocalResidentsData(String strParam, BaseLoadListener<VillageLocalResidentsBean> loadListener) {
        // Code 200 passes the extra page and message to loadSuccess, and any other code passes the
        // message to loadFailure.
        HttpUtils.getVillageLocalResidentsMoreData(strParam)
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
                        // A failed stream is reported with a fixed message through
                        // loadFailureDialog; the exception text is only logged.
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
                        // Runs at subscription, before the result, so a loading state can be shown
                        // first.
                        loadListener.loadStart();
                    }
                });
    }
}
