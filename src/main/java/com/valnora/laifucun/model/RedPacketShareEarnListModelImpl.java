/*
 * Requests two sets of data through HttpUtils, a list and share content, and reports each outcome
 * to a RedPacketShareEarnListLoadListener. Each request is built on the RxJava io scheduler, and
 * its results are delivered on the Android main thread, so listener callbacks may update views
 * directly. For one response the listener gets loadStart first, then exactly one of three
 * callbacks: the typed success callback for code 200, loadFailure with the server message for any
 * other code, or loadFailureDialog with a fixed message when the stream errors. The only field is
 * a constant log tag, so separate calls share no state.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.RedPacketShareEarnListListBean;
import com.valnora.laifucun.bean.ShareBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.RedPacketShareEarnListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 红包分享获利列表 Model 实现
 */
public class RedPacketShareEarnListModelImpl implements IRedPacketShareEarnListModel {

    private static final String TAG = "RedPacketShareEarnListModelImpl";

    @Override
    public void loadListData(String params, RedPacketShareEarnListLoadListener<RedPacketShareEarnListListBean> loadListener) {

        // The status code alone decides success. For example, a response with code 500 and msg
        // "busy" becomes loadFailure("busy"), and loadListData is not called for it.
        HttpUtils.getRedPacketShareEarnListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<RedPacketShareEarnListListBean>>() {
                    @Override
                    public void onNext(BaseResData<RedPacketShareEarnListListBean> o) {
                        Log.e(TAG, "onNext: ");
                        if (200 == o.getCode()) {
                            loadListener.loadListData(o.getData(), o.getMsg());
                        } else {
                            Log.e(TAG, "false: " + o.getMsg());
                            loadListener.loadFailure(o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This path covers errors raised by the stream itself, not server status
                        // codes. The listener therefore gets a fixed message instead of the
                        // server's msg.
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

    @Override
    public void loadShareData(String params, RedPacketShareEarnListLoadListener<ShareBean> loadListener) {

        // This follows the same sequence as loadListData, except that code 200 hands the ShareBean
        // to loadShareData instead.
        HttpUtils.getShareData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ShareBean>>() {
                    @Override
                    public void onNext(BaseResData<ShareBean> o) {
                        Log.e(TAG, "onNext: ");
                        if (200 == o.getCode()) {
                            loadListener.loadShareData(o.getData(), o.getMsg());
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
