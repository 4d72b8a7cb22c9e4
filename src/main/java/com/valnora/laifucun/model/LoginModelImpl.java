/*
 * Runs the login screen's requests. Most of them hand an HttpUtils observable to
 * BaseModelImpl.load and name the listener callback that a code-200 reply reaches. The login-code
 * request and the WeChat token exchange subscribe themselves instead, because their replies are
 * routed differently: the first reports every reply, and the second has no code to check.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.LoginBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.WxLoginBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.LoginLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录 Model层
 */
public class LoginModelImpl extends BaseModelImpl implements ILoginModel {
    /**
     * Log tag handed to load and used by this class's own onError logs.
     */
    private static final String TAG = "LoginModelImpl";

    /**
     * Like the other code requests, the server's msg is shown either way; a refusal or a network
     * error also goes to loadCodeFailure, which stops the countdown.
     */
    @Override
    public void getLoginCodeData(String code, final LoginLoadListener listener) {
        // Subscribes itself rather than using load, because load's 200 branch would call only one
        // callback and its errors go to loadFailureDialog.
        HttpUtils.getLoginCodeData(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<com.valnora.laifucun.base.BaseResData>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // onStart runs at subscription, before any reply, so loadStart always
                        // comes before the other callbacks.
                        listener.loadStart();
                    }

                    @Override
                    public void onNext(com.valnora.laifucun.base.BaseResData resData) {
                        // For a refusal the listener hears loadFailure and then loadCodeFailure
                        // with the same msg, in that order.
                        listener.loadFailure(resData.getMsg());
                        if (200 != resData.getCode()) {
                            listener.loadCodeFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // A network error skips loadFailure and the dialog and reaches only
                        // loadCodeFailure.
                        listener.loadCodeFailure("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadMyInfoData(String type, LoginLoadListener<MineInforMationBean> listener) {
        // Only the data reaches loadMyInfo; the reply's msg is dropped on success.
        load(TAG, HttpUtils.getMineInforMationData(type), listener, resData -> listener.loadMyInfo(resData.getData()));
    }

    /**
     * WeChat's access_token answer has no code: its unionid, openid and access_token go on to the
     * app's own WeChat login.
     */
    @Override
    public void getWxLoginCodeData(String code, final LoginLoadListener listener) {
        // Every reply that arrives is taken as a success, since there is no code to test.
        HttpUtils.getWxLoginData(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<WxLoginBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        listener.loadStart();
                    }

                    @Override
                    public void onNext(WxLoginBean bean) {
                        // The three fields are passed on unchecked and in this order, so a reply
                        // without them still reaches loadWxLogin.
                        listener.loadWxLogin(bean.getUnionid(), bean.getOpenid(), bean.getAccess_token());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        listener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadLoginWxData(String type, LoginLoadListener<LoginBean> listener) {
        // This method, loadLoginCodeData and loadLoginPsdData all answer through loadSuccess with
        // data and msg, so the callback alone doesn't say which way the user signed in.
        load(TAG, HttpUtils.getLoginWxData(type), listener, resData -> listener.loadSuccess(resData.getData(), resData.getMsg()));
    }

    @Override
    public void loadLoginCodeData(String code, LoginLoadListener<LoginBean> listener) {
        load(TAG, HttpUtils.getLoginCodeLoginData(code), listener, resData -> listener.loadSuccess(resData.getData(), resData.getMsg()));
    }

    @Override
    public void loadLoginPsdData(String code, LoginLoadListener<LoginBean> listener) {
        // The parameter named code goes to getLoginData, not to the code-login request used just
        // above.
        load(TAG, HttpUtils.getLoginData(code), listener, resData -> listener.loadSuccess(resData.getData(), resData.getMsg()));
    }

    @Override
    public void loadHomePageGuideData(String type, LoginLoadListener<GuideBean> listener) {
        load(TAG, HttpUtils.getHomePageGuideData(type), listener, resData -> listener.loadSuccessGuide(resData.getData(), resData.getMsg()));
    }

    @Override
    public void getBingWxData(String code, LoginLoadListener listener) {
        // Success reports nothing but loadComplete; a refusal still reaches loadFailure with the
        // server's msg through load.
        load(TAG, HttpUtils.getBingWxData(code), listener, resData -> listener.loadComplete());
    }
}
