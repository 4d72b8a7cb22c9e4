/*
 * Fetches two kinds of data through HttpUtils: an AidDisabilityListBean via
 * getAidDisabilityAdListData, and a List of HomePageNewsListBean.ListBean via
 * getAidDisabilityListData. Both methods run the request on the io scheduler and call the listener
 * on the main thread. Only code 200 counts as success, sending data to loadAdListData or
 * loadListData respectively. Other codes reach loadFailure, and stream errors reach
 * loadFailureDialog. The two calls share nothing, so a caller can issue both and handle each
 * result when its own callback fires.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.AidDisabilityListBean;
import com.valnora.laifucun.bean.HomePageNewsListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.AidDisabilityListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AidDisabilityListModelImpl implements IAidDisabilityListModel {

    private static final String TAG = "AidDisabilityListModelImpl";

    /**
     * The bean is passed to loadAdListData as received, paired with the server message.
     */
    @Override
    public void getAdListData(String params, AidDisabilityListLoadListener<AidDisabilityListBean> loadListener) {

        HttpUtils.getAidDisabilityAdListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<AidDisabilityListBean>>() {
                    @Override
                    public void onNext(BaseResData<AidDisabilityListBean> t) {
                        Log.e(TAG, "onNext: ");
                        if (200 == t.getCode()) {
                            // With code 200 the AidDisabilityListBean goes to loadAdListData; any
                            // other code, such as 0, gives loadFailure only the message.
                            loadListener.loadAdListData(t.getData(),t.getMsg());
                        } else {
                            Log.e(TAG, "false: "+t.getMsg() );
                            loadListener.loadFailure(t.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        // The listener sees a fixed network-error text; the exception's own
                        // message is only logged.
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
                        // Each call triggers loadStart here, before its request leaves, even while
                        // the other method's request is still pending.
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Reuses HomePageNewsListBean.ListBean as the item type, so the listener receives plain
     * ListBean elements.
     */
    @Override
    public void getListData(String params, AidDisabilityListLoadListener<List<HomePageNewsListBean.ListBean>> loadListener) {

        HttpUtils.getAidDisabilityListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<List<HomePageNewsListBean.ListBean>>>() {
                    @Override
                    public void onNext(BaseResData<List<HomePageNewsListBean.ListBean>> t) {
                        Log.e(TAG, "onNext: ");
                        if (200 == t.getCode()) {
                            // A 200 reply with, say, ten items passes a ten-element list to
                            // loadListData along with the message.
                            loadListener.loadListData(t.getData(),t.getMsg());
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
}
