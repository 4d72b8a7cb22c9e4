/*
 * Loads the user's village data and a village list for a JSON request body and reports both to a
 * MyVillageNewLoadListener. Each method subscribes its HttpUtils request on the IO scheduler and
 * delivers callbacks on the main thread. loadStart fires on subscription; code 200 goes to
 * loadMyVillageData or loadMyVillageListData, any other code to loadFailure with the server msg,
 * and a thrown request to loadFailureDialog with a fixed message. Both methods share the
 * listener's failure callbacks, so a screen that runs both on one listener instance cannot tell
 * from a failure which request failed.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.MyVillageNewBean;
import com.valnora.laifucun.bean.MyVillageNewListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.MyVillageNewLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MyVillageNewModelImpl implements IMyVillageNewModel{
    private static final String TAG = "MyVillageNewModelImpl";
    @Override
    public void getMyVillageNewData(String json, final MyVillageNewLoadListener<MyVillageNewBean> loadListener) {
        // observeOn delivers the callbacks on the main thread, so listener code may update views
        // directly.
        HttpUtils.getMyVillageNewData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MyVillageNewBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<MyVillageNewBean> resData) {
                        Log.e(TAG, "onNext: " );
                        if (200 == resData.getCode()) {
                            // Success passes getData() through without a null check, along with
                            // the msg for display.
                            loadListener.loadMyVillageData(resData.getData(),resData.getMsg());
                        } else {
                            Log.e(TAG, "false: "+resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // The Throwable's text is only logged; the user sees a fixed message
                        // meaning "network error, please try again later".
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }
                });
    }

    @Override
    public void getMyVillageNewListData(String json, final MyVillageNewLoadListener<MyVillageNewListBean> loadListener) {
        // Same pipeline as getMyVillageNewData; only the endpoint, the bean type and the success
        // callback (loadMyVillageListData) differ.
        HttpUtils.getMyVillageNewListData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MyVillageNewListBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<MyVillageNewListBean> resData) {
                        Log.e(TAG, "onNext: " );
                        if (200 == resData.getCode()) {
                            loadListener.loadMyVillageListData(resData.getData(),resData.getMsg());
                        } else {
                            Log.e(TAG, "false: "+resData.getMsg());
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
                        // Only logs; the listener gets no completion signal, so its loading state
                        // must be closed by the success or failure callback.
                        Log.e(TAG, "onComplete: " );
                    }
                });
    }
}
