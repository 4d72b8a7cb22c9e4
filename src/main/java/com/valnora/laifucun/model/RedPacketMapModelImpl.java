/*
 * Issues two requests through HttpUtils, one via getRedPacketMapData and one via
 * getPostDetailsRedPacketData, and reports both to a RedPackMapLoadListener. Each runs on the
 * RxJava io scheduler and calls back on the Android main thread. They share loadStart, loadFailure
 * and loadFailureDialog and differ in the success call: loadSuccessMapData carries data, while
 * loadSuccessRedPacket carries only a message.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.RedPacketMapBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.RedPackMapLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RedPacketMapModelImpl implements IRedPacketMapModel {


    private static final String TAG = "RedPacketMapModelImpl";

    @Override
    public void loadMapData(String data, RedPackMapLoadListener<RedPacketMapBean> loadListener) {
        HttpUtils.getRedPacketMapData(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<RedPacketMapBean>>() {

                    // Called during subscribe on the caller's thread, before the map request goes
                    // out.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }


                    @Override
                    public void onNext(BaseResData<RedPacketMapBean> status) {
                        Log.e(TAG, "onNext: ");

                        // A body code of 200 forwards the map bean and msg to loadSuccessMapData;
                        // any other code, for example 500, forwards only msg to loadFailure.
                        if (200 == status.getCode()) {
                            loadListener.loadSuccessMapData(status.getData(), status.getMsg());
                        } else {
                            Log.e(TAG, "false: " + status.getMsg());
                            loadListener.loadFailure(status.getMsg());
                        }

                    }

                    // Transport and parse errors end here with a fixed message; e's text reaches
                    // only the log.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //错误报告
                        loadListener.loadFailureDialog("网络异常，请稍后重试");

                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }


                });
    }

    /**
     * Uses the raw listener type and a raw BaseResData, since only the body's code and msg are
     * read; the compiler does not check the listener's bean type here.
     */
    @Override
    public void loadRedPacketData(String data, RedPackMapLoadListener loadListener) {
        HttpUtils.getPostDetailsRedPacketData(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }


                    @Override
                    public void onNext(BaseResData status) {
                        Log.e(TAG, "onNext: ");

                        // Success carries no payload: code 200 calls loadSuccessRedPacket(msg),
                        // and anything else calls loadFailure(msg).
                        if (200 == status.getCode()) {
                            loadListener.loadSuccessRedPacket(status.getMsg());
                        } else {
                            Log.e(TAG, "false: " + status.getMsg());
                            loadListener.loadFailure(status.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //错误报告
                        loadListener.loadFailureDialog("网络异常，请稍后重试");

                    }

                    // Only logs; completion is not passed to the listener.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }


                });
    }
}
