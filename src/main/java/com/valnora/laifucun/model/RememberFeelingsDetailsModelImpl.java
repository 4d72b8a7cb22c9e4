/*
 * Loads one detail record and deletes records, reporting to a RememberFeelingsDetailsLoadListener.
 * Both methods follow one path: HttpUtils builds the Observable, the request runs on the IO
 * scheduler and callbacks arrive on the main thread. loadStart fires on subscription, code 200
 * goes to a method-specific success callback, other codes go to loadFailure, and errors raised by
 * the Observable go to loadFailureDialog with a fixed message.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.RememberFeelingDetailsBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.RememberFeelingsDetailsLoadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RememberFeelingsDetailsModelImpl implements IRememberFeelingsDetailsModel {
    private static final String TAG = "RememberFeelingsDetailsModelImpl";

    @Override
    public void getDetailsData(String data, final RememberFeelingsDetailsLoadListener<RememberFeelingDetailsBean> loadListener) {
        Observable<BaseResData<RememberFeelingDetailsBean>> detailsObservable = HttpUtils.getRememberFeelingsDetailsData(data);
        detailsObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<RememberFeelingDetailsBean>>() {
                    @Override
                    public void onNext(BaseResData<RememberFeelingDetailsBean> feelingListBeanBaseResData) {
                        Log.e(TAG,"onNext: ");
                        // Only the body's code decides the branch; for example code 404 with
                        // message "m" calls loadFailure("m") and loadDetailsData is not called.
                        if (200 == feelingListBeanBaseResData.getCode()) {
                            loadListener.loadDetailsData(feelingListBeanBaseResData.getData(),feelingListBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + feelingListBeanBaseResData.getMsg());
                            loadListener.loadFailure(feelingListBeanBaseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: " + e.getMessage());
                        // The exception message is only logged; the listener never sees it.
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
                        // Called synchronously while subscribe runs, on the caller's thread,
                        // before any response.
                        loadListener.loadStart();
                    }
                });
    }

    @Override
    public void delData(String data, final RememberFeelingsDetailsLoadListener loadListener) {
        Observable<BaseResData> delObservable = HttpUtils.delRememberFeelingsListData(data);
        delObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG,"onNext: ");
                        // Any code other than 200 is a failed delete reported through loadFailure,
                        // including codes the server may send for an item that is already gone.
                        if (200 == baseResData.getCode()) {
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
                        // Same ordering as in getDetailsData: loadStart precedes any delete
                        // result.
                        loadListener.loadStart();
                    }
                });
    }


}
