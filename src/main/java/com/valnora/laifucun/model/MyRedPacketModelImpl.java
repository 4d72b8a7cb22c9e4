/*
 * Loads three kinds of red-packet data, each from its own HttpUtils endpoint with the caller's
 * JSON body: the account summary, the incoming list and the outgoing list. The three methods share
 * one shape: subscribe on the IO scheduler, observe on the main thread, call loadStart when the
 * observer starts, then branch on the server code. They differ only in which
 * MyRedPacketLoadListener success callback they call (loadUserData, loadInData or loadOutData).
 * Server errors go to the shared loadFailure and thrown errors go to loadFailureDialog.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.MyRedPackInListBean;
import com.valnora.laifucun.bean.MyRedPackOutListBean;
import com.valnora.laifucun.bean.MyRedPacketInfoBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.MyRedPacketLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MyRedPacketModelImpl implements IMyRedPacketModel{
    /**
     * Logcat tag shared by the three requests; their log lines carry no method name, so when two
     * requests overlap their lines can't be told apart.
     */
    private static final String TAG = "MyRedPacketModelImpl";
    @Override
    public void loadUserData(String json, final MyRedPacketLoadListener<MyRedPacketInfoBean> loadListener) {
        // subscribeOn moves the HTTP work off the caller's thread; observeOn brings every callback
        // back to the main thread.
        HttpUtils.getMyRedPacketInfoData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MyRedPacketInfoBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                        // Runs once when the subscription begins, before any reply. A loading
                        // state shown here is ended only by one of the result callbacks, since
                        // onComplete does not touch the listener.
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<MyRedPacketInfoBean> resData) {
                        Log.e(TAG, "onNext: " );
                        // A reply with code 200 is routed to the summary callback; any other code,
                        // say 500, goes to loadFailure with the server's msg.
                        if (200 == resData.getCode()) {
                            loadListener.loadUserData(resData.getData(),resData.getMsg());
                        } else {
                            Log.e(TAG, "false: "+resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // A network or parse failure ends the stream here, and onComplete is then
                        // not called; the user gets a fixed text meaning "network error, please
                        // try again later".
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }
                });
    }

    @Override
    public void loadInData(String json, final MyRedPacketLoadListener<MyRedPackInListBean> loadListener) {
        // Same pipeline as loadUserData, sent to the incoming-list endpoint; success lands in
        // loadInData.
        HttpUtils.getMyRedPacketInListData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MyRedPackInListBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<MyRedPackInListBean> resData) {
                        Log.e(TAG, "onNext: " );
                        if (200 == resData.getCode()) {
                            loadListener.loadInData(resData.getData(),resData.getMsg());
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
                        Log.e(TAG, "onComplete: " );
                    }
                });
    }

    @Override
    public void loadOutData(String json, final MyRedPacketLoadListener<MyRedPackOutListBean> loadListener) {
        // Outgoing-list request; apart from the endpoint and bean type, its only difference from
        // loadInData is that success lands in loadOutData.
        HttpUtils.getMyRedPacketOutListData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MyRedPackOutListBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<MyRedPackOutListBean> resData) {
                        Log.e(TAG, "onNext: " );
                        if (200 == resData.getCode()) {
                            loadListener.loadOutData(resData.getData(),resData.getMsg());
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
                        Log.e(TAG, "onComplete: " );
                    }
                });
    }
}
