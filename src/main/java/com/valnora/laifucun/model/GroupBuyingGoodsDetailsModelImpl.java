/*
 * Fetches the data behind a group-buying goods page through five HttpUtils requests and reports
 * each outcome to a GroupBuyingGoodsDetailsLoadListener. Every method builds the same pipeline:
 * the request runs on an RxJava IO thread, results arrive on the Android main thread, and an
 * anonymous DisposableObserver turns the response into a listener callback. A response whose code
 * equals 200 goes to a method-specific success callback with its data and message. Any other code
 * goes to loadFailure with the server message, and a pipeline error goes to loadFailureDialog with
 * a fixed network-error text. No state is shared between calls apart from the log tag.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.GoodsDetailsGGData;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsData;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsFaceListBean;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.GroupBuyingGoodsDetailsLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Each call creates its own observer and keeps no reference to it, so separate requests do not
 * share anything through this object.
 */
public class GroupBuyingGoodsDetailsModelImpl implements IGroupBuyingGoodsDetailsModel {

    /**
     * Tag for every log line written here; all logging uses Log.e, so normal lifecycle messages
     * also show at error level.
     */
    private static final String TAG = "GoodsDetailsModelImpl";

    /**
     * Loads the main details; the string argument is handed unchanged to HttpUtils, and the typed
     * data reaches loadInfoComplete only on code 200.
     */
    @Override
    public void getInfoData(String map, final GroupBuyingGoodsDetailsLoadListener<GroupBuyingGoodsDetailsData> listener) {
        // subscribeOn moves the network call off the caller's thread, and observeOn makes every
        // observer callback below run on the main thread, so the listener may touch views
        // directly.
        HttpUtils.getGroupBuyingGoodsDetailsData(map)
                .subscribeOn(Schedulers.io())                //请求在IO线程中执行
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程中更新UI
                .subscribe(new DisposableObserver<BaseResData<GroupBuyingGoodsDetailsData>>() {

                    // Called once on subscription, before any response, so the listener hears
                    // loadStart ahead of the matching result or failure callback.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        listener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<GroupBuyingGoodsDetailsData> homeEntityBaseResData) {
                        Log.e(TAG, "onNext: ");
                        // Only an exact 200 counts as success; a code of 0, 201 or any other value
                        // is handled as a failure even though a parsed response did arrive.
                        if (200 == homeEntityBaseResData.getCode()) {
                            listener.loadInfoComplete(homeEntityBaseResData.getData(), homeEntityBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + homeEntityBaseResData.getMsg());
                            // The server's message is passed through unchanged, unlike onError,
                            // which replaces the cause with a fixed text.
                            listener.loadFailure(homeEntityBaseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Covers any error signalled by the request pipeline; the exception text
                        // goes only to the log, and the listener always gets the same fixed
                        // network-error message, through the dialog callback rather than
                        // loadFailure.
                        listener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    // Only logs: no listener method marks completion, so the success or failure
                    // callback is the last thing the listener hears.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }


    /**
     * Loads data for a goods id; same flow as getInfoData, but success goes to loadGGComplete with
     * a GoodsDetailsGGData.
     */
    @Override
    public void getGGData(String goods_id, final GroupBuyingGoodsDetailsLoadListener<GoodsDetailsGGData> listener) {
        HttpUtils.getGroupBuyingGoodsDetailsGGData(goods_id)
                .subscribeOn(Schedulers.io())                //请求在IO线程中执行
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程中更新UI
                .subscribe(new DisposableObserver<BaseResData<GoodsDetailsGGData>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        listener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<GoodsDetailsGGData> homeEntityBaseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == homeEntityBaseResData.getCode()) {
                            listener.loadGGComplete(homeEntityBaseResData.getData(), homeEntityBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + homeEntityBaseResData.getMsg());
                            listener.loadFailure(homeEntityBaseResData.getMsg());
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
     * Loads the tuan list for the given string and reports success through
     * loadInfoTuanListComplete.
     */
    @Override
    public void getTuanListData(String binds, final GroupBuyingGoodsDetailsLoadListener<GroupBuyingGoodsDetailsListBean> listener) {
        HttpUtils.getGroupBuyingGoodsDetailsTuanListData(binds)
                .subscribeOn(Schedulers.io())                //请求在IO线程中执行
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程中更新UI
                .subscribe(new DisposableObserver<BaseResData<GroupBuyingGoodsDetailsListBean>>() {

                    // Unlike the other four methods in this class, this onStart only logs, so the
                    // listener receives no loadStart for this request before its result or failure
                    // arrives.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                    }

                    @Override
                    public void onNext(BaseResData<GroupBuyingGoodsDetailsListBean> groupBuyingGoodsDetailsListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == groupBuyingGoodsDetailsListBeanBaseResData.getCode()) {
                            listener.loadInfoTuanListComplete(groupBuyingGoodsDetailsListBeanBaseResData.getData(), groupBuyingGoodsDetailsListBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + groupBuyingGoodsDetailsListBeanBaseResData.getMsg());
                            listener.loadFailure(groupBuyingGoodsDetailsListBeanBaseResData.getMsg());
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
     * Hits the same HttpUtils endpoint as getTuanListData, but calls loadStart first and reports
     * success through loadInfoTuanListDialogComplete, so the listener can tell the two results
     * apart by callback.
     */
    @Override
    public void getTuanListDialogData(String map, final GroupBuyingGoodsDetailsLoadListener<GroupBuyingGoodsDetailsListBean> listener) {
        HttpUtils.getGroupBuyingGoodsDetailsTuanListData(map)
                .subscribeOn(Schedulers.io())                //请求在IO线程中执行
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程中更新UI
                .subscribe(new DisposableObserver<BaseResData<GroupBuyingGoodsDetailsListBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        listener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<GroupBuyingGoodsDetailsListBean> groupBuyingGoodsDetailsListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == groupBuyingGoodsDetailsListBeanBaseResData.getCode()) {
                            // Both tuan-list methods parse the same
                            // GroupBuyingGoodsDetailsListBean; only this callback name separates
                            // the dialog load from the plain list load.
                            listener.loadInfoTuanListDialogComplete(groupBuyingGoodsDetailsListBeanBaseResData.getData(), groupBuyingGoodsDetailsListBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + groupBuyingGoodsDetailsListBeanBaseResData.getMsg());
                            listener.loadFailure(groupBuyingGoodsDetailsListBeanBaseResData.getMsg());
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
     * Loads the tuan face list; success reaches loadInfoTuanFaceListComplete with a
     * GroupBuyingGoodsDetailsFaceListBean.
     */
    @Override
    public void getTuanFaceListData(String map, final GroupBuyingGoodsDetailsLoadListener<GroupBuyingGoodsDetailsFaceListBean> listener) {
        HttpUtils.getGroupBuyingGoodsDetailsTuanFaceListData(map)
                .subscribeOn(Schedulers.io())                //请求在IO线程中执行
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程中更新UI
                .subscribe(new DisposableObserver<BaseResData<GroupBuyingGoodsDetailsFaceListBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        listener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<GroupBuyingGoodsDetailsFaceListBean> groupBuyingGoodsDetailsFaceListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        // As in the other methods, only code 200 delivers data; on any other code
                        // getData is not read at all.
                        if (200 == groupBuyingGoodsDetailsFaceListBeanBaseResData.getCode()) {
                            listener.loadInfoTuanFaceListComplete(groupBuyingGoodsDetailsFaceListBeanBaseResData.getData(), groupBuyingGoodsDetailsFaceListBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + groupBuyingGoodsDetailsFaceListBeanBaseResData.getMsg());
                            listener.loadFailure(groupBuyingGoodsDetailsFaceListBeanBaseResData.getMsg());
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

}
