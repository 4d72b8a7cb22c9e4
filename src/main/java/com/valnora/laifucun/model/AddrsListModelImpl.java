/*
 * Wraps three address requests through HttpUtils: one fetches a List of AddrsListBean, and two
 * submit calls report only a message. Each method subscribes its own observable on the io
 * scheduler and delivers results on the main thread. Successes go to a separate
 * AddrsListLoadListener callback per method: loadListData, loadDefalutData or loadDelData.
 * Failures share one path: a non-200 code goes to loadFailure and a stream error to
 * loadFailureDialog.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.AddrsListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.AddrsListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddrsListModelImpl implements IAddrsListModel {

    private static final String TAG = "AddrsListModelImpl";

    /**
     * Only this method passes response data on: the list goes to loadListData together with the
     * server message.
     */
    @Override
    public void getListData(String params, AddrsListLoadListener<List<AddrsListBean>> loadListener) {

        HttpUtils.getAddrsListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<List<AddrsListBean>>>() {
                    @Override
                    public void onNext(BaseResData<List<AddrsListBean>> t) {
                        Log.e(TAG, "onNext: ");
                        // Code 200 is the only success value. With code 200 and two saved
                        // addresses, loadListData receives a two-element list.
                        if (200 == t.getCode()) {
                            loadListener.loadListData(t.getData(),t.getMsg());
                        } else {
                            Log.e(TAG, "false: "+t.getMsg() );
                            loadListener.loadFailure(t.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        // A stream error hides e.getMessage() from the user and shows the fixed
                        // network-error text instead.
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
                        // Called from onSubscribe on the caller's thread, so loadStart precedes
                        // any reply, however fast the network.
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Sends params through HttpUtils.submitAddrsDefualtData. With a raw listener and raw
     * BaseResData, any response data is ignored and only the message is reported.
     */
    @Override
    public void getDefalutData(String params, AddrsListLoadListener loadListener) {

        HttpUtils.submitAddrsDefualtData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData t) {
                        Log.e(TAG, "onNext: ");
                        if (200 == t.getCode()) {
                            // Success and failure both hand the server message to the listener;
                            // only the callback that receives it differs.
                            loadListener.loadDefalutData(t.getMsg());
                        } else {
                            Log.e(TAG, "false: "+t.getMsg() );
                            loadListener.loadFailure(t.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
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
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Sends params through HttpUtils.submitAddrsDelData and, like getDefalutData, reports only the
     * message.
     */
    @Override
    public void getDelData(String params, AddrsListLoadListener loadListener) {

        HttpUtils.submitAddrsDelData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData t) {
                        Log.e(TAG, "onNext: ");
                        if (200 == t.getCode()) {
                            // A 200 reply calls loadDelData, while a reply with, say, code 400
                            // calls loadFailure with the server message; each item triggers one of
                            // the two, never both.
                            loadListener.loadDelData(t.getMsg());
                        } else {
                            Log.e(TAG, "false: "+t.getMsg() );
                            loadListener.loadFailure(t.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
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
                        // loadStart fires here for this request too, so a caller that runs this
                        // right after getListData sees two starts.
                        loadListener.loadStart();
                    }
                });
    }
}
