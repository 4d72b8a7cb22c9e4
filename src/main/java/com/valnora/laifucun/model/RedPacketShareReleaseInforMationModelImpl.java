/*
 * Sends three requests for the release-information flow through HttpUtils: a QiNiu token, a user
 * business card, and a submission of the entered data. Each call reports to the same kind of
 * listener, a RedPacketShareReleaseInforMationLoadListener, with this sequence: loadStart on
 * subscription, then the method's own success callback for code 200, loadFailure with the server
 * msg for other codes, or loadFailureDialog with a fixed text if the stream errors. Each request
 * is built on the io scheduler and observed on the main thread. No state is shared between calls,
 * and nothing here forces one request to finish before another starts.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.UserBusinessCardBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.RedPacketShareReleaseInforMationLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 发布红包分享信息 Model 实现
 */
public class RedPacketShareReleaseInforMationModelImpl implements IRedPacketShareReleaseInforMationModel{

    private static final String TAG = "RedPacketShareReleaseInforMationModelImpl";



    @Override
    public void getQiNiuTokenData(String params, RedPacketShareReleaseInforMationLoadListener loadListener) {
        // Here the listener is declared without a type argument. The QiNiuBean taken from the
        // response is passed to loadQiNiuToken through that raw listener.
        HttpUtils.getQiNiuTokenData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<QiNiuBean>>() {
                    @Override
                    public void onNext(BaseResData<QiNiuBean> o) {
                        Log.e(TAG, "onNext: ");
                        // A code of 200 sends the token bean and msg to loadQiNiuToken. Any other
                        // code, such as 401, goes to loadFailure with the server's msg, and no
                        // token is delivered.
                        if(200==o.getCode()){
                            loadListener.loadQiNiuToken(o.getData(),o.getMsg());
                        }else{
                            Log.e(TAG, "false: "+o.getMsg());
                            loadListener.loadFailure(o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream-level errors, as opposed to server codes, lead to
                        // loadFailureDialog. The listener receives a fixed message, not the
                        // exception text, which is only logged.
                        Log.e(TAG, "onError: "+e.getMessage());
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
    public void loadSuccessUserBusinessCard(String params, RedPacketShareReleaseInforMationLoadListener<UserBusinessCardBean> loadListener) {

        // The business card comes from the same HttpUtils request used for the user home page.
        // Only the status check and the success callback here are specific to this screen.
        HttpUtils.getUserHomePageBusinessCardData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<UserBusinessCardBean> >() {
                    @Override
                    public void onNext(BaseResData<UserBusinessCardBean>  o) {
                        Log.e(TAG, "onNext: ");
                        if(200==o.getCode()){
                            // With code 200 the UserBusinessCardBean and msg are passed to
                            // loadSuccessUserBusinessCard. Other codes go to loadFailure instead.
                            loadListener.loadSuccessUserBusinessCard(o.getData(),o.getMsg());
                        }else{
                            Log.e(TAG, "false: "+o.getMsg());
                            loadListener.loadFailure(o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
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
    public void getSubmitData(String params, RedPacketShareReleaseInforMationLoadListener loadListener) {
        // Both the response and the listener are used without type arguments. getData() is
        // therefore passed on as whatever object the response holds.
        HttpUtils.getRedPacketShareReleaseInforMaitonSubmitData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData o) {
                        Log.e(TAG, "onNext: ");
                        // The submission counts as successful only with code 200. In that case
                        // loadSuccess receives the raw data and msg, and every other code becomes
                        // loadFailure(msg).
                        if(200==o.getCode()){
                            loadListener.loadSuccess(o.getData(),o.getMsg());
                        }else{
                            Log.e(TAG, "false: "+o.getMsg());
                            loadListener.loadFailure(o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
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
