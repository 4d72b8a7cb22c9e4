/*
 * Loads the village item list for a query string q and reports it to a generic BaseLoadListener.
 * The request runs on the io scheduler and callbacks arrive on the Android main thread. A response
 * code of 200 passes the VillageListBean payload and message to loadSuccess, while other codes go
 * to loadFailure.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.VillageListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class VillageThingModelImpl implements IVillageThingModel {
    private static final String TAG = "VillageThingModelImpl";
    @Override
    public void loadVillageListData(String q, final BaseLoadListener<VillageListBean> loadListener) {
        Observable observable = HttpUtils.getVillageThingListData(q);
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<VillageListBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResData<VillageListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        int code = resData.getCode();
                        // Only code 200 is success; a response with code 500, for example, goes to
                        // loadFailure.
                        if (200 == code) {
                            loadListener.loadSuccess(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Any error the Observable raises ends here with a fixed message, and
                        // onComplete is not called afterwards.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    // loadStart fires during subscribe, before the request begins.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }
}
