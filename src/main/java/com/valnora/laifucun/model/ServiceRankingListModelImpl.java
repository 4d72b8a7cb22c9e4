/*
 * Loads two sets of ranking data through HttpUtils: a type list and a ranking list. Each request
 * is subscribed on the io scheduler and observed on the main thread, and each reports to a
 * ServiceRankingListLoadListener typed for its bean. A body code of 200 goes to the method's own
 * success callback with the data and message, any other code goes to loadFailure, and an
 * Observable error goes to loadFailureDialog with a fixed network-error message. Only the
 * ranking-list load calls loadStart.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ServiceRankingListBean;
import com.valnora.laifucun.bean.ServiceRankingTypeListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.ServiceRankingListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ServiceRankingListModelImpl implements IServiceRankingListModel{
    private static final String TAG = "ServiceRankingListModelImpl";
    /**
     * Fetches the type list for params and, on success, forwards the ServiceRankingTypeListBean
     * data and message to loadTypeListData without checking the data for null.
     */
    @Override
    public void getTypeListData(String params, ServiceRankingListLoadListener<ServiceRankingTypeListBean> loadListener) {
        HttpUtils.getServiceRankingTypeListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ServiceRankingTypeListBean>>() {
                    @Override
                    public void onNext(BaseResData<ServiceRankingTypeListBean> baseResData) {
                        Log.e(TAG,"onNext: ");
                        // Only an exact 200 is success; every other code is passed to loadFailure
                        // along with whatever message the server returned.
                        if (200==baseResData.getCode()){
                            loadListener.loadTypeListData(baseResData.getData(),baseResData.getMsg());
                        }else {
                            Log.e(TAG,"false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    // The throwable is logged and then dropped; the listener sees only the fixed
                    // message, whatever the cause.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: "+e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"onComplete: ");
                    }

                    // onStart only logs here, so no loadStart precedes loadTypeListData or a
                    // failure callback, unlike getListData below.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                    }
                });
    }

    /**
     * Fetches the ranking list through HttpUtils.getServiceRankingListData and, on success, passes
     * its data and message to loadListData.
     */
    @Override
    public void getListData(String params, ServiceRankingListLoadListener<ServiceRankingListBean> loadListener) {
        HttpUtils.getServiceRankingListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ServiceRankingListBean>>() {
                    @Override
                    public void onNext(BaseResData<ServiceRankingListBean> baseResData) {
                        Log.e(TAG,"onNext: ");
                        if (200==baseResData.getCode()){
                            loadListener.loadListData(baseResData.getData(),baseResData.getMsg());
                        }else {
                            Log.e(TAG,"false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: "+e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"onComplete: ");
                    }

                    // Fires once as the subscription starts, so loadStart reaches the listener
                    // before the list or any failure.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                        loadListener.loadStart();
                    }
                });
    }
}
