/*
 * Handles two list requests through HttpUtils for a UserHomeFansListLoadListener. loadSuccessList
 * fetches a UserHomeFansBean via getUserHomeFansList, and loadGuanCunList fetches a
 * VillageGuanListBean via getUserHomeFansCunList. Each request reports loadStart on subscription.
 * For code 200 it calls its own completion callback with data and msg, and for any other code it
 * calls loadFailure with the server msg. Thrown errors call loadFailureDialog with a fixed text.
 * No state is held, so the two calls run independently and may complete in either order.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.UserHomeFansBean;
import com.valnora.laifucun.bean.VillageGuanListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.UserHomeFansListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class UserHomeFansModelImpl implements IUserHomeFansModel{

    private static final String TAG = "UserHomeFansModelImpl";

    /**
     * Non-blocking. The UserHomeFansBean is delivered later through loadUserHomeFansListComplete.
     */
    @Override
    public void loadSuccessList(String url, final UserHomeFansListLoadListener<UserHomeFansBean> loadListener) {

        HttpUtils.getUserHomeFansList(url)
                .subscribeOn(Schedulers.io())//在子线程执行联网请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程更新UI
                .subscribe(new DisposableObserver<BaseResData<UserHomeFansBean>>() {
                    // Runs as subscribe wires the chain, before any response, so loadStart
                    // precedes the other callbacks.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<UserHomeFansBean> dataList) {
                        Log.e(TAG, "onNext: ");
                        // Only code 200 is success. For example, code 400 calls loadFailure(msg),
                        // and the data is not forwarded.
                        if(dataList.getCode() == 200){
                            loadListener.loadUserHomeFansListComplete(dataList.getData(), dataList.getMsg());
                        }else{
                            Log.e(TAG, "false: " + dataList.getMsg());
                            loadListener.loadFailure(dataList.getMsg());
                        }
                    }

                    // Errors from the request skip onNext. The exception is only logged, and the
                    // listener gets the fixed network-error message.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    // Only logs. It is not called after onError.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

    /**
     * Same flow as loadSuccessList, but it uses HttpUtils.getUserHomeFansCunList and a
     * VillageGuanListBean result.
     */
    @Override
    public void loadGuanCunList(String url, final UserHomeFansListLoadListener<VillageGuanListBean> loadListener) {

        HttpUtils.getUserHomeFansCunList(url)
                .subscribeOn(Schedulers.io())//在子线程执行联网请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程更新UI
                .subscribe(new DisposableObserver<BaseResData<VillageGuanListBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<VillageGuanListBean> dataList) {
                        Log.e(TAG, "onNext: ");
                        // The data is forwarded unchanged, with no null check, to
                        // loadUserHomeFansGuanCunListComplete.
                        if(dataList.getCode() == 200){
                            loadListener.loadUserHomeFansGuanCunListComplete(dataList.getData(), dataList.getMsg());
                        }else{
                            Log.e(TAG, "false: " + dataList.getMsg());
                            loadListener.loadFailure(dataList.getMsg());
                        }
                    }

                    // Both requests fail through the same loadFailureDialog text, so the listener
                    // cannot tell which one errored from this call.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    // Only logs, so the completion callbacks above are the only success signals.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }
}
