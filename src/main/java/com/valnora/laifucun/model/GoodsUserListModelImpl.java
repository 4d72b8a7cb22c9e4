/*
 * Fetches a goods user list from HttpUtils and reports it to a BaseLoadListener. The request runs
 * on the io scheduler and callbacks arrive on the main thread. loadStart fires at subscription,
 * then loadSuccess follows for body code 200 and loadFailure with the server message for other
 * codes. If the stream errors, loadFailureDialog gets a fixed network-error text.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.GoodsUserListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class GoodsUserListModelImpl implements IGoodsUserListModel {
    private static final String TAG = "GoodsUserListModelImpl";
    @Override
    public void getListData(String q, BaseLoadListener<GoodsUserListBean> loadListener) {
        HttpUtils.getGoodsUserListData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<GoodsUserListBean>>() {
                    @Override
                    public void onNext(BaseResData<GoodsUserListBean> data) {
                        Log.e(TAG, "onNext: ");
                        // Only the body's code field decides success; e.g. code 403 sends getMsg()
                        // to loadFailure and the payload is not passed on.
                        if (200 == data.getCode()) {
                            loadListener.loadSuccess(data.getData(), data.getMsg());
                        } else {
                            Log.e(TAG, "false: " + data.getMsg());
                            loadListener.loadFailure(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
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
                        // Fired before the response arrives, so the view can show loading ahead of
                        // the result callback.
                        loadListener.loadStart();
                    }
                });
    }
}
