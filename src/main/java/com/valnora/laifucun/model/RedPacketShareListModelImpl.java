/*
 * Requests two kinds of data through HttpUtils, the user info and the list, and passes each result
 * to a RedPacketShareListLoadListener. Both methods use the same pipeline: the request is built on
 * the io scheduler, results are observed on the main thread, loadStart fires on subscription, and
 * each outcome goes to one listener method. Code 200 goes to the matching success callback, other
 * codes to loadFailure with the server message, and stream errors to loadFailureDialog with a
 * fixed text. The two requests are independent and nothing here orders them, so a caller that
 * needs both must track both replies itself.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.MyRedPacketShareListInfoBean;
import com.valnora.laifucun.bean.MyRedPacketShareListListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.RedPacketShareListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的红包分享列表 Model 实现
 */
public class RedPacketShareListModelImpl implements IRedPacketShareListModel {

    private static final String TAG = "RedPacketShareListModelImpl";

    @Override
    public void loadUserInfoData(String params, RedPacketShareListLoadListener<MyRedPacketShareListInfoBean> loadListener) {

        // The user info request and the list request may complete in either order, because each
        // subscription runs on its own.
        HttpUtils.getRedPacketShareListUserInfoData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MyRedPacketShareListInfoBean>>() {
                    @Override
                    public void onNext(BaseResData<MyRedPacketShareListInfoBean> o) {
                        Log.e(TAG, "onNext: ");
                        // Here the data is handed on only when the code is exactly 200. For
                        // example, with code 200 the listener gets loadUserInfoData(data, msg),
                        // while with code 404 it gets loadFailure(msg) with the server's text.
                        if (200 == o.getCode()) {
                            loadListener.loadUserInfoData(o.getData(), o.getMsg());
                        } else {
                            Log.e(TAG, "false: " + o.getMsg());
                            loadListener.loadFailure(o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError is reached when the request or the mapping of its response
                        // fails. The server's msg is unavailable in that case, so a constant
                        // message is shown instead.
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        // onStart runs when subscribe is called, before the io work starts. This
                        // lets the listener show a loading state before any outcome callback.
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }


    @Override
    public void loadListData(String params, RedPacketShareListLoadListener<MyRedPacketShareListListBean> loadListener) {

        // This uses the same flow as loadUserInfoData, but the success path delivers a
        // MyRedPacketShareListListBean through loadListData.
        HttpUtils.getRedPacketShareListListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MyRedPacketShareListListBean>>() {
                    @Override
                    public void onNext(BaseResData<MyRedPacketShareListListBean> o) {
                        Log.e(TAG, "onNext: ");
                        // A non-200 reply never reaches loadListData, so the list callback only
                        // ever receives data from a response that succeeded.
                        if (200 == o.getCode()) {
                            loadListener.loadListData(o.getData(), o.getMsg());
                        } else {
                            Log.e(TAG, "false: " + o.getMsg());
                            loadListener.loadFailure(o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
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
                        loadListener.loadStart();
                    }
                });
    }



}
