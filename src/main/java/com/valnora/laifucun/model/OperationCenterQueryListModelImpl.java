/*
 * Fetches the operation-center query list and hands a typed OperationCenterQueryListBean to a
 * BaseLoadListener. The HTTP call is subscribed on the IO scheduler and observed on the main
 * thread, so the listener runs on the UI thread. Callbacks follow a fixed order: loadStart when
 * the subscription begins, then exactly one of loadSuccess, loadFailure or loadFailureDialog.
 * onComplete only logs.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.OperationCenterQueryListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class OperationCenterQueryListModelImpl implements IOperationCenterQueryListModel {
    private static final String TAG = "OperationCenterQueryListModelImpl";

    @Override
    public void getListData(String params, final BaseLoadListener<OperationCenterQueryListBean> loadListener) {
        HttpUtils.getOperationCenterQueryListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<OperationCenterQueryListBean>>() {
                    @Override
                    public void onNext(BaseResData<OperationCenterQueryListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // A response is successful only when its code equals 200. Any other value
                        // routes the server's msg to loadFailure, which keeps server-side
                        // rejections apart from network errors.
                        if (200 == resData.getCode()){
                            loadListener.loadSuccess(resData.getData(),resData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+resData.getMsg() );
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {  //失败
                        Log.e(TAG, "onError: "+e.getMessage() );
                        // Transport or parsing failures land here rather than in onNext. They get
                        // a fixed network-error message instead of the exception text.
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
                        // onStart runs when subscribe is called, before the request is made, so
                        // loadStart can show a loading state ahead of any result.
                        loadListener.loadStart();
                    }
                });
    }
}
