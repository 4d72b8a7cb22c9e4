/*
 * Loads five feeds for one screen, the Shipin list, a list by type, the Zhibo list, the Tuijian
 * list and hot articles, each through its own HttpUtils Observable. Each result goes to the
 * HomeNewFaxianListLoadListener passed to that call. Every method follows the same path: run the
 * request on the IO scheduler, deliver callbacks on the Android main thread, call loadStart, then
 * send a successful reply to a callback for that feed, such as loadShipinListData or
 * loadHotActicleData. A reply with another code goes to loadFailure with the server message, and a
 * failed stream goes to loadFailureDialog with a fixed text. The class holds no state, so the
 * methods need no particular call order.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.FaxianHotArticleBean;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.HomeNewFaxianListLoadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HomeNewFaxianListModelImpl implements IHomeNewFaxianListModel {
    private static final String TAG = "HomeNewFaxianListModelImpl";

    @Override
    public void getShipinListData(String type, final HomeNewFaxianListLoadListener<HomePageGoodsNewListBean> loadListener) {
        Observable<BaseResData<HomePageGoodsNewListBean>> observable = HttpUtils.getVideoGoodsListData(type);
        // The request runs on Schedulers.io(); observeOn hands onNext, onError and onComplete to
        // the main thread, so the listener can touch views without switching threads itself.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomePageGoodsNewListBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        // onStart runs when the subscription is made, before any reply arrives, so
                        // the listener can show progress at once.
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<HomePageGoodsNewListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Success for this feed is a response code of 1; a reply with code 1
                        // reaches loadShipinListData, while any other code is reported through
                        // loadFailure with the server message.
                        if (1 == resData.getCode()) {
                            loadListener.loadShipinListData(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // A stream error never reaches onNext, so only this branch fires; the
                        // listener gets the fixed dialog text and the exception message is only
                        // logged.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        // Completion is only logged; the listener gets no separate end signal, so
                        // its success or failure callback is the last thing it hears from this
                        // call.
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

    /**
     * Uses the same HttpUtils request as HomeNewTongchengListModelImpl, with type as its argument,
     * and reports a successful reply through loadListData.
     */
    @Override
    public void getListData(String type, final HomeNewFaxianListLoadListener<HomeNewTongchengListBean> loadListener) {
        Observable<BaseResData<HomeNewTongchengListBean>> observable = HttpUtils.getHomeNewTongchengListData(type);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomeNewTongchengListBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<HomeNewTongchengListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Code 200 is the success case for this method and the ones below; the
                        // data object and message are passed on as received.
                        if (200 == resData.getCode()) {
                            loadListener.loadListData(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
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
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

    /**
     * Fetches the Zhibo list for the given type; success goes to loadZhiboListData, which keeps it
     * apart from the Shipin feed that carries the same bean type.
     */
    @Override
    public void getZhiboListData(String type, final HomeNewFaxianListLoadListener<HomePageGoodsNewListBean> loadListener) {
        Observable<BaseResData<HomePageGoodsNewListBean>> observable = HttpUtils.getHomeNewFaxianZhiboListData(type);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomePageGoodsNewListBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<HomePageGoodsNewListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadZhiboListData(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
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
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

    /**
     * Fetches the Tuijian list, which has the same HomeNewTongchengListBean shape as getListData
     * but arrives through loadTuijianListData, so one listener can tell the two apart.
     */
    @Override
    public void getTuijianListData(String type, final HomeNewFaxianListLoadListener<HomeNewTongchengListBean> loadListener) {
        Observable<BaseResData<HomeNewTongchengListBean>> observable = HttpUtils.getHomeNewTuijianListData(type);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomeNewTongchengListBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<HomeNewTongchengListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadTuijianListData(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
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
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

    /**
     * Takes a user id rather than a type, fetches hot articles for it and delivers a
     * FaxianHotArticleBean through loadHotActicleData when the reply code is 200.
     */
    @Override
    public void getHotActicleData(String user_id, final HomeNewFaxianListLoadListener<FaxianHotArticleBean> loadListener) {
        Observable<BaseResData<FaxianHotArticleBean>> observable = HttpUtils.getFaxianHotActicleData(user_id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<FaxianHotArticleBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<FaxianHotArticleBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadHotActicleData(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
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
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }
}
