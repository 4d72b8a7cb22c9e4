/*
 * Loads one PingListBean for query q through HttpUtils.getPingListData and reports to a generic
 * BaseLoadListener. The request runs on the io scheduler and callbacks come on the main thread.
 * The listener always gets loadStart first. It then gets loadSuccess with the payload and message
 * when the code is 200, loadFailure with the server message for any other code, or
 * loadFailureDialog with a fixed text when the request fails.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.PingListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PingListModelImpl implements IPingListModel {
    private static final String TAG = "PingListModelImpl";

    /**
     * The listener is captured by the anonymous observer, so it must stay non-null until a
     * callback arrives. The returned Disposable is not kept, so the request cannot be cancelled
     * from here.
     */
    @Override
    public void getListData(String q, final BaseLoadListener<PingListBean> loadListener) {
        HttpUtils.getPingListData(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<PingListBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//开始请求
                    }

                    @Override
                    public void onNext(BaseResData<PingListBean> listBaseResData) {
                        Log.e(TAG, "onNext: ");
                        // Code 200 is the only success. getData() is passed as-is, and it may be
                        // null if the server sends none.
                        if (200 == listBaseResData.getCode()){
                            loadListener.loadSuccess(listBaseResData.getData(), listBaseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + listBaseResData.getMsg());
                            loadListener.loadFailure(listBaseResData.getMsg());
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
                });

    }


}
