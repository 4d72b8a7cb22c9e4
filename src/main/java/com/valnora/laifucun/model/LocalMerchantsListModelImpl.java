/*
 * Fetches a LocalMerchantsListBean for the caller's json through
 * HttpUtils.getLocalMerchantsListData and passes it to a typed BaseLoadListener. The request runs
 * on the io scheduler, and the callbacks run on the main thread. The listener gets loadStart at
 * subscription, then loadSuccess on code 200, loadFailure on any other code, or loadFailureDialog
 * on a stream error.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.LocalMerchantsListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LocalMerchantsListModelImpl implements ILocalMerchantsListModel{

    private static final String TAG = "LocalMerchantsListModelImpl";

    @Override
    public void getListData(String json,final BaseLoadListener<LocalMerchantsListBean> loadListener){
        HttpUtils.getLocalMerchantsListData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<LocalMerchantsListBean>>() {
                    @Override
                    public void onNext(BaseResData<LocalMerchantsListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // The data and message go to loadSuccess together, and only when the code
                        // is exactly 200.
                        if (200 == resData.getCode()){
                            loadListener.loadSuccess(resData.getData(),resData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        // onComplete only logs; loadSuccess or loadFailure has already been sent
                        // from onNext, so the listener gets no separate completion signal.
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
