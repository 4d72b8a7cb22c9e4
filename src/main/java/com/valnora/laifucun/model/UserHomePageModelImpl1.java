/*
 * Wraps each user-page request from HttpUtils in an RxJava pipeline and reports its outcome to a
 * UserHomePageLoadListener1. Every method follows the same path: the request runs on the IO
 * scheduler and its results come back on the Android main thread. The anonymous DisposableObserver
 * then calls a method-specific success callback when the body code is 200, loadFailure with the
 * server message for any other code, and loadFailureDialog with a fixed text when the stream
 * errors. All methods except loadSuccessFollow also call loadStart on subscription. The class
 * keeps no state beyond its log tag, so calls are independent of each other.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.UserOtherBean1;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.UserHomePageLoadListener1;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Each method starts one request, and the listener passed into that call receives all of its
 * callbacks.
 */
public class UserHomePageModelImpl1 implements IUserHomePageModel1 {

    /**
     * Shared by every callback, so each stage of each request is logged at error level under this
     * one tag.
     */
    private static final String TAG = "UserHomePageModelImpl1";

    @Override
    public void loadSuccessUserOther(String userCodeId, UserHomePageLoadListener1<UserOtherBean1> listener) {
        // The BaseResData wrapper carries code, msg and data, and these three fields drive the
        // branches below.
        Observable<BaseResData<UserOtherBean1>> observable = HttpUtils.getUserHomePageInfoData1(userCodeId);
        // Only onNext, onError and onComplete are moved to the main thread by observeOn; onStart
        // fires from onSubscribe on the thread that called this method, before the IO work is
        // scheduled.
        observable.subscribeOn(Schedulers.io())//在子线程进行http访问请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .subscribe(new DisposableObserver<BaseResData<UserOtherBean1>>() {

                    // DisposableObserver invokes this hook once the subscription is set up, before
                    // any response can arrive, so loadStart always precedes the result callbacks.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                        listener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<UserOtherBean1> responseData) {
                        Log.e(TAG, "onNext: " );
                        // Success is decided only by the body code: a body with code 200 hands
                        // data and msg to loadSuccessUserOther, while any other code, for example
                        // 401, passes only msg to loadFailure.
                        if (200 == responseData.getCode()) {
                            listener.loadSuccessUserOther(responseData.getData(),responseData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + responseData.getMsg());
                            listener.loadFailure(responseData.getMsg());
                        }
                    }

                    // Any stream error ends the request here; the user is shown the fixed "network
                    // error, please try again later" text, and e's message goes only to the log.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        listener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }
                });
    }

    @Override
    public void loadSuccessFollow(String followUserIdCode, UserHomePageLoadListener1 userHomePageLoadListener) {
        Observable<BaseResData> observable = HttpUtils.getUserFollowData(followUserIdCode);
        observable.subscribeOn(Schedulers.io())//在子线程进行http访问请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .subscribe(new DisposableObserver<BaseResData>() {

                    // Unlike the other requests in this class, this hook does not call loadStart,
                    // so the listener gets no start signal for a follow.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }

                    @Override
                    public void onNext(BaseResData responseData) {
                        Log.e(TAG, "onNext: " );
                        // Code 200 passes only msg to loadSuccessFollow; any other code passes msg
                        // to loadFailure.
                        if (200 == responseData.getCode()) {
                            userHomePageLoadListener.loadSuccessFollow(responseData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + responseData.getMsg());
                            userHomePageLoadListener.loadFailure(responseData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        userHomePageLoadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }
                });
    }

    @Override
    public void getListData(String userDongTaiId, UserHomePageLoadListener1<HomeNewTongchengListBean> listener) {
        Observable<BaseResData<HomeNewTongchengListBean>> observable = HttpUtils.getUserHomeDongtaiListData(userDongTaiId);
        observable.subscribeOn(Schedulers.io())//在子线程进行http访问请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .subscribe(new DisposableObserver<BaseResData<HomeNewTongchengListBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                        listener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<HomeNewTongchengListBean> responseData) {
                        Log.e(TAG, "onNext: " );
                        if (200 == responseData.getCode()) {
                            listener.loadListData(responseData.getData(),responseData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + responseData.getMsg());
                            listener.loadFailure(responseData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        listener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }
                });
    }

    @Override
    public void getListData1(String userGoodsHomePage_id, UserHomePageLoadListener1<HomeNewTongchengListBean> userHomePageLoadListener) {
        Observable<BaseResData<HomeNewTongchengListBean>> observable = HttpUtils.getUserHomePage1ListData(userGoodsHomePage_id);
        observable.subscribeOn(Schedulers.io())//在子线程进行http访问请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .subscribe(new DisposableObserver<BaseResData<HomeNewTongchengListBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                        userHomePageLoadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<HomeNewTongchengListBean> responseData) {
                        Log.e(TAG, "onNext: " );
                        if (200 == responseData.getCode()) {
                            userHomePageLoadListener.loadListData1(responseData.getData(),responseData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + responseData.getMsg());
                            userHomePageLoadListener.loadFailure(responseData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        userHomePageLoadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }
                });
    }

    @Override
    public void getKaitongData(String userGoodsHomePage_id, UserHomePageLoadListener1 userHomePageLoadListener) {
        Observable<BaseResData> observable = HttpUtils.getKaitongVipData(userGoodsHomePage_id);
        observable.subscribeOn(Schedulers.io())//在子线程进行http访问请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                        // Unlike loadSuccessFollow, this request does signal loadStart before its
                        // result.
                        userHomePageLoadListener.loadStart();

                    }

                    @Override
                    public void onNext(BaseResData responseData) {
                        Log.e(TAG, "onNext: " );
                        if (200 == responseData.getCode()) {
                            userHomePageLoadListener.loadSuccessKaitong(responseData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + responseData.getMsg());
                            userHomePageLoadListener.loadFailure(responseData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        userHomePageLoadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }
                });
    }
}
