/*
 * Backs the card binding screen with three HttpUtils requests: card info, a city list and a
 * submit. Each method subscribes on the RxJava IO scheduler, observes on the Android main thread
 * and passes results to the same listener type. The listener first gets loadStart. It then gets
 * the method's own success callback on code 200, loadFailure with the server message on any other
 * code, or loadFailureDialog with a fixed network-error text when the stream errors. No state is
 * shared between calls besides the log tag.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.BingCardBean;
import com.valnora.laifucun.bean.BingCardCityBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.BingCardLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 绑卡 Model层
 */
public class BingCardModelImpl implements IBingCardModel{
    private static final String TAG = "BingCardModelImpl";


    /**
     * Loads card info; on code 200 the BingCardBean and message go to loadInfoData.
     */
    @Override
    public void getInfoData(String params, final BingCardLoadListener<BingCardBean> loadListener) {
        HttpUtils.getBingCardInfoData(params)
                .subscribeOn(Schedulers.io())//在IO线程请求
                .observeOn(AndroidSchedulers.mainThread())//加载在UI线程
                .subscribe(new DisposableObserver<BaseResData<BingCardBean>>() {

                    @Override
                    public void onNext(BaseResData<BingCardBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Success depends only on the code being exactly 200; the data is
                        // forwarded unchecked, so it may be null.
                        if (200 == resData.getCode()) {
                            loadListener.loadInfoData(resData.getData(), resData.getMsg());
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

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Loads the city list. The listener is typed to BingCardCityBean here, unlike the BingCardBean
     * used for the info call, so the two calls need separately typed listener instances.
     */
    @Override
    public void getCityListData(String params, final BingCardLoadListener<BingCardCityBean> loadListener) {
        HttpUtils.getBingCardCityListData(params)
                .subscribeOn(Schedulers.io())//在IO线程请求
                .observeOn(AndroidSchedulers.mainThread())//加载在UI线程
                .subscribe(new DisposableObserver<BaseResData<BingCardCityBean>>() {

                    @Override
                    public void onNext(BaseResData<BingCardCityBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            // Routed to loadCityListData rather than loadInfoData, so the listener
                            // can tell this result apart from the info result.
                            loadListener.loadCityListData(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // A failure in any of the three calls produces the same fixed dialog text,
                        // so the listener cannot tell from it which request failed.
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
     * Submits the binding data in params. The response is read as a raw BaseResData, so only its
     * message reaches loadSubmitData on code 200; any data in the body is ignored.
     */
    @Override
    public void submitData(String params, final BingCardLoadListener loadListener) {
        HttpUtils.submitBingCardData(params)
                .subscribeOn(Schedulers.io())//在IO线程请求
                .observeOn(AndroidSchedulers.mainThread())//加载在UI线程
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadSubmitData(resData.getMsg());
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

                    @Override
                    protected void onStart() {
                        // loadStart is called on subscription, on the caller's thread, before the
                        // IO request begins.
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }
}
