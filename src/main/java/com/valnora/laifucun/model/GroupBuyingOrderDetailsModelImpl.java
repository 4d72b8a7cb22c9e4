/*
 * Fetches group-buying order details, logistics data and the tuan face list, each through its own
 * HttpUtils request, and reports to a GroupBuyingOrderDetailsLoadListener. All three methods run
 * the request on an RxJava IO thread and observe on the Android main thread. Each calls loadStart
 * on subscription and then a success callback, loadFailure or loadFailureDialog depending on the
 * outcome. A response code of 200 is the only success case; any other code passes the server
 * message to loadFailure, and any error yields a fixed network-error text.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsFaceListBean;
import com.valnora.laifucun.bean.GroupBuyingOrderDetailsBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.GroupBuyingOrderDetailsLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * No fields besides TAG, so one instance can serve repeated calls; each call subscribes a fresh
 * observer.
 */
public class GroupBuyingOrderDetailsModelImpl implements IGroupBuyingOrderDetailsModel {
    private static final String TAG = "GroupBuyingOrderDetailsModelImpl";

    /**
     * Loads the order details; on code 200 the typed GroupBuyingOrderDetailsBean and message go to
     * loadInfoData.
     */
    @Override
    public void getInfoData(String map, final GroupBuyingOrderDetailsLoadListener<GroupBuyingOrderDetailsBean> listener) {
        HttpUtils.getGroupBuyingOrderDetailsData(map)
                .subscribeOn(Schedulers.io())                //请求在IO线程中执行
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程中更新UI
                .subscribe(new DisposableObserver<BaseResData<GroupBuyingOrderDetailsBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        listener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<GroupBuyingOrderDetailsBean> groupBuyingOrderDetailsBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == groupBuyingOrderDetailsBeanBaseResData.getCode()) {
                            listener.loadInfoData(groupBuyingOrderDetailsBeanBaseResData.getData(), groupBuyingOrderDetailsBeanBaseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + groupBuyingOrderDetailsBeanBaseResData.getMsg());
                            listener.loadFailure(groupBuyingOrderDetailsBeanBaseResData.getMsg());
                        }
                    }

                    // The Throwable's message is only logged; the listener never sees it, only the
                    // fixed text.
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
     * Loads logistics data through getOrderDetailsWuliuData4; the listener is used raw, so its
     * type argument plays no part here and the result is delivered as a String.
     */
    @Override
    public void getWuliuData(String map, final GroupBuyingOrderDetailsLoadListener loadListener) {
        HttpUtils.getOrderDetailsWuliuData4(map)
                .subscribeOn(Schedulers.io())                //请求在IO线程中执行
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程中更新UI
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    // The observer takes an untyped BaseResData, so getData is a plain Object
                    // whose shape is not fixed at compile time.
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == baseResData.getCode()) {
                            // The data object is handed on as its toString() text, so the listener
                            // receives a string form rather than a bean; getData must be non-null
                            // here for this call to succeed.
                            loadListener.loadWuliuData(baseResData.getData().toString(), baseResData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    // Only logs; completion is not forwarded to the listener.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

    /**
     * Loads the tuan face list through the same HttpUtils call that
     * GroupBuyingGoodsDetailsModelImpl.getTuanFaceListData uses, but reports success through
     * loadTuanFaceData on this screen's listener.
     */
    @Override
    public void getTuanFace(String binds, final GroupBuyingOrderDetailsLoadListener<GroupBuyingGoodsDetailsFaceListBean> listener) {
        HttpUtils.getGroupBuyingGoodsDetailsTuanFaceListData(binds)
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
                        // Code 200 sends the typed face-list bean and message to loadTuanFaceData;
                        // any other code sends only the message to loadFailure.
                        if (200 == groupBuyingGoodsDetailsFaceListBeanBaseResData.getCode()) {
                            listener.loadTuanFaceData(groupBuyingGoodsDetailsFaceListBeanBaseResData.getData(), groupBuyingGoodsDetailsFaceListBeanBaseResData.getMsg());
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
