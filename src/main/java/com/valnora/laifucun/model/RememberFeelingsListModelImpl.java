/*
 * Loads a list and deletes entries, reporting to a RememberFeelingsListLoadListener. Each method
 * passes the request string to HttpUtils, runs it on the IO scheduler and delivers callbacks on
 * the main thread. loadStart fires on subscription, code 200 goes to loadListData or loadDelData,
 * other codes to loadFailure, and errors raised by the Observable to loadFailureDialog with a
 * fixed message.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.RememberFeelingListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.RememberFeelingsListLoadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RememberFeelingsListModelImpl implements IRememberFeelingsListModel {
    private static final String TAG = "RememberFeelingsListModelImpl";

    @Override
    public void getListData(String data, final RememberFeelingsListLoadListener<RememberFeelingListBean> loadListener) {
        Observable<BaseResData<RememberFeelingListBean>> listObservable = HttpUtils.getRememberFeelingsListData(data);
        listObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<RememberFeelingListBean>>() {
                    @Override
                    public void onNext(BaseResData<RememberFeelingListBean> feelingListBeanBaseResData) {
                        Log.e(TAG,"onNext: ");
                        // For example code 200 calls loadListData(data, msg), while code 500 with
                        // message "m" calls loadFailure("m") and the list data is dropped.
                        if (200 == feelingListBeanBaseResData.getCode()) {
                            loadListener.loadListData(feelingListBeanBaseResData.getData(),feelingListBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + feelingListBeanBaseResData.getMsg());
                            loadListener.loadFailure(feelingListBeanBaseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: " + e.getMessage());
                        // Only errors raised by the Observable reach here; non-200 codes never do,
                        // and the exception text is only logged.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                        // Invoked synchronously during subscribe on the caller's thread, before
                        // any response.
                        loadListener.loadStart();
                    }
                });
    }

    @Override
    public void getDelData(String data, final RememberFeelingsListLoadListener loadListener) {
        Observable<BaseResData> delObservable = HttpUtils.delRememberFeelingsListData(data);
        delObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG,"onNext: ");
                        if (200 == baseResData.getCode()) {
                            // Only code 200 confirms the delete; every other code is reported
                            // through loadFailure.
                            loadListener.loadDelData(baseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                        // Same ordering as getListData: loadStart comes before any delete outcome.
                        loadListener.loadStart();
                    }
                });
    }


}
