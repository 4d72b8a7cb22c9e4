/*
 * Sends six requests for the red packet share release and payment flow through HttpUtils: release
 * data, submission, pay data, pay methods, a pay password query and a pay password check. Each
 * method builds its request on the io scheduler, observes on the main thread, and calls the
 * listener's loadStart from onSubscribe before any result. After that, code 200 goes to the
 * method's success callback, other codes go to loadFailure with the server msg, and stream errors
 * go to loadFailureDialog with a fixed text. The pay password query is the one exception: it turns
 * 401 into a negative result rather than a failure. The class keeps no state, so the caller
 * decides the order in which these steps run.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.RedPacketShareReleaseBean;
import com.valnora.laifucun.bean.RedPacketShareReleaseSubmitBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.RedPacketShareReleaseLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 发布红包分享 Model 实现
 */
public class RedPacketShareReleaseModelImpl implements IRedPacketShareReleaseModel {

    private static final String TAG = "RedPacketShareReleaseModelImpl";


    /**
     * This loads the data the release screen needs, using the same start, success or failure
     * sequence as the other methods.
     */
    @Override
    public void loadData(String params, RedPacketShareReleaseLoadListener<RedPacketShareReleaseBean> loadListener) {
        HttpUtils.getRedPacketShareReleaseData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<RedPacketShareReleaseBean> >() {
                    @Override
                    public void onNext(BaseResData<RedPacketShareReleaseBean>  o) {
                        Log.e(TAG, "onNext: ");
                        // Only code 200 sends the RedPacketShareReleaseBean to loadData. For
                        // example, a code 500 reply with msg "error" becomes loadFailure("error").
                        if(200==o.getCode()){
                            loadListener.loadData(o.getData(),o.getMsg());
                        }else{
                            Log.e(TAG, "false: "+o.getMsg());
                            loadListener.loadFailure(o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError covers failures of the request or of parsing its response. The
                        // listener gets a fixed message, and the exception text appears only in
                        // the log.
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

    /**
     * This submits the release. A code 200 reply carries a RedPacketShareReleaseSubmitBean back to
     * the caller through loadSubmitData.
     */
    @Override
    public void loadSubmitData(String params, RedPacketShareReleaseLoadListener<RedPacketShareReleaseSubmitBean> loadListener) {
        HttpUtils.getRedPacketShareReleaseSubmitData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<RedPacketShareReleaseSubmitBean> >() {
                    @Override
                    public void onNext(BaseResData<RedPacketShareReleaseSubmitBean>  o) {
                        Log.e(TAG, "onNext: ");
                        // The submit result is passed on only with code 200. Every other code is
                        // reported through loadFailure with the server's msg.
                        if(200==o.getCode()){
                            loadListener.loadSubmitData(o.getData(),o.getMsg());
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


    /**
     * This requests pay data through the same HttpUtils getPayData call used by the information
     * release flow. The result is a ReleaseInforMationPayBean.
     */
    @Override
    public void getPayData(String params, RedPacketShareReleaseLoadListener<ReleaseInforMationPayBean> loadListener) {
        HttpUtils.getPayData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ReleaseInforMationPayBean> >() {
                    @Override
                    public void onNext(BaseResData<ReleaseInforMationPayBean>  o) {
                        Log.e(TAG, "onNext: ");
                        // With code 200 the ReleaseInforMationPayBean goes to loadPayData. Any
                        // other code goes to loadFailure.
                        if(200==o.getCode()){
                            loadListener.loadPayData(o.getData(),o.getMsg());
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

    /**
     * This fetches the available pay methods as a PayWayBean. The success, failure and error
     * handling is the same as in getPayData.
     */
    @Override
    public void getPayWayData(String params, RedPacketShareReleaseLoadListener<PayWayBean> loadListener) {
        HttpUtils.getPayWayData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<PayWayBean> >() {
                    @Override
                    public void onNext(BaseResData<PayWayBean>  o) {
                        Log.e(TAG, "onNext: ");
                        if(200==o.getCode()){
                            // Only code 200 reaches loadPayWayData, so the listener receives the
                            // pay method data only from a response that succeeded.
                            loadListener.loadPayWayData(o.getData(),o.getMsg());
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


    /**
     * The listener is raw here, and the response's data is never read. Only the code and msg
     * decide what the listener receives.
     */
    @Override
    public void getPayPswData(String params, RedPacketShareReleaseLoadListener loadListener) {
        HttpUtils.getPayPswData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData  o) {
                        Log.e(TAG, "onNext: ");
                        // Code 200 maps to loadPayPsw(true, msg). The 401 branch below reports to
                        // the same callback, so the listener can tell the two answers apart
                        // through the boolean flag.
                        if(200==o.getCode()){
                            loadListener.loadPayPsw(true,o.getMsg());
                        }else if(401==o.getCode()){
                            Log.e(TAG, "false: "+o.getMsg());
                            loadListener.loadPayPsw(false,o.getMsg());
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

    /**
     * This checks the pay password. Unlike getPayPswData it has no 401 branch, so a 401 reply here
     * goes to loadFailure.
     */
    @Override
    public void getCheckPayPswData(String params, RedPacketShareReleaseLoadListener loadListener) {
        HttpUtils.getCheckPayPswData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData  o) {
                        Log.e(TAG, "onNext: ");
                        // loadCheckPayPsw is only ever called with true, because every code other
                        // than 200 goes to loadFailure instead of reaching it with false.
                        if(200==o.getCode()){
                            loadListener.loadCheckPayPsw(true,o.getMsg());
                        }else{
                            Log.e(TAG, "false: "+o.getMsg());
                            loadListener.loadFailure(o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the other methods, a stream error gives loadFailureDialog with a
                        // fixed message, not the error details.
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
