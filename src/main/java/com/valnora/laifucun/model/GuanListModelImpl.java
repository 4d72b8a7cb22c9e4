/*
 * Loads a GuanListBean list and sends a second request through HttpUtils.getUserFollowData,
 * reporting both to a GuanListLoadListener. Each method runs its request on an RxJava IO thread
 * and delivers callbacks on the Android main thread. loadStart comes on subscription, then the
 * method's success callback when the response code is 200. Any other code gives loadFailure with
 * the server message, and any error gives loadFailureDialog with a fixed network-error text.
 * Nothing is stored between calls.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.GuanListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.GuanListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class GuanListModelImpl implements IGuanListModel {

    private static final String TAG = "GuanListModelImpl";

    /**
     * The binds string goes to getGuanListData unchanged; on code 200 the typed GuanListBean and
     * message go to loadListData.
     */
    @Override
    public void getListData(String binds, final GuanListLoadListener<GuanListBean> listener) {
        HttpUtils.getGuanListData(binds)
            .subscribeOn(Schedulers.io())                //请求在IO线程中执行
            .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程中更新UI
            .subscribe(new DisposableObserver<BaseResData<GuanListBean>>() {

                @Override
                protected void onStart() {
                    super.onStart();
                    Log.e(TAG, "onStart: ");
                    listener.loadStart();
                }

                @Override
                public void onNext(BaseResData<GuanListBean> guanListBeanBaseResData) {
                    Log.e(TAG, "onNext: ");
                    // An exact 200 is the only success; the data is passed on without a null
                    // check.
                    if (200 == guanListBeanBaseResData.getCode()) {
                        listener.loadListData(guanListBeanBaseResData.getData(),guanListBeanBaseResData.getMsg());
                    } else {
                        Log.e(TAG, "false: " + guanListBeanBaseResData.getMsg());
                        listener.loadFailure(guanListBeanBaseResData.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, "onError: " + e.getMessage());
                    listener.loadFailureDialog("网络异常，请稍后重试");
                }

                @Override
                public void onComplete() {
                    Log.e(TAG, "onComplete: ");
                }
            });
    }

    /**
     * Calls getUserFollowData, not a list endpoint, and reports a 200 response through
     * loadDelData; the listener is raw, so only its untyped methods are used.
     */
    @Override
    public void getDelData(String binds, final GuanListLoadListener listener) {
        HttpUtils.getUserFollowData(binds)
                .subscribeOn(Schedulers.io())                //请求在IO线程中执行
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程中更新UI
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        listener.loadStart();
                    }

                    // Untyped BaseResData because only the code and message are read from this
                    // response.
                    @Override
                    public void onNext(BaseResData userFollow) {
                        Log.e(TAG, "onNext: ");
                        if (200 == userFollow.getCode()) {
                            // Only the message is passed on; no data from the response reaches the
                            // listener.
                            listener.loadDelData(userFollow.getMsg());
                        } else {
                            Log.e(TAG, "false: " + userFollow.getMsg());
                            listener.loadFailure(userFollow.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Any error, whatever its cause, reaches the listener as the same fixed
                        // text.
                        listener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; nothing is sent to the listener on completion.
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

}
