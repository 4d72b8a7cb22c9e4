/*
 * Wraps three shop requests made through HttpUtils. getInfoData returns a ShopBean, getListData
 * returns a HomePageGoodsNewListBean, and getGuanData returns only a status and message. Each
 * method builds its own Rx chain and maps its events onto a ShopLoadListener in the same way:
 * loadStart on subscription, a method-specific callback for code 200, loadFailure for other codes
 * and loadFailureDialog for thrown errors. Only the log TAG is shared between the calls, so they
 * are independent and may finish in any order.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.ShopBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.ShopLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ShopModelImpl implements IShopModel{

    private static final String TAG = "ShopModelImpl";

    /**
     * Non-blocking. The ShopBean and the server msg arrive later through loadInfoData.
     */
    @Override
    public void getInfoData(String url, final ShopLoadListener<ShopBean> loadListener) {

        HttpUtils.getShopData(url)
                .subscribeOn(Schedulers.io())//在子线程执行联网请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程更新UI
                .subscribe(new DisposableObserver<BaseResData<ShopBean>>() {
                    // Called while subscribe wires the chain, before the response, so loadStart
                    // precedes every other callback for this request.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<ShopBean> dataList) {
                        Log.e(TAG, "onNext: ");
                        // The success test is exact equality with 200, so a code of 201 or 0 also
                        // goes to loadFailure, which receives only the server msg.
                        if(dataList.getCode() == 200){
                            loadListener.loadInfoData(dataList.getData(), dataList.getMsg());
                        }else{
                            Log.e(TAG, "false: " + dataList.getMsg());
                            loadListener.loadFailure(dataList.getMsg());
                        }
                    }

                    // Reached instead of onNext when the request observable fails. The shown text
                    // is fixed, and the exception message only goes to the log.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    // Only logs. It is never called after onError, and the listener gets no extra
                    // end callback after onNext.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

    /**
     * Same flow as getInfoData, but it calls HttpUtils.getShopGoodsListData and reports through
     * loadListData.
     */
    @Override
    public void getListData(String url, final ShopLoadListener<HomePageGoodsNewListBean> loadListener) {

        HttpUtils.getShopGoodsListData(url)
                .subscribeOn(Schedulers.io())//在子线程执行联网请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程更新UI
                .subscribe(new DisposableObserver<BaseResData<HomePageGoodsNewListBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<HomePageGoodsNewListBean> dataList) {
                        Log.e(TAG, "onNext: ");
                        // The data object goes to loadListData unchanged, and nothing here checks
                        // it for null or emptiness first.
                        if(dataList.getCode() == 200){
                            loadListener.loadListData(dataList.getData(), dataList.getMsg());
                        }else{
                            Log.e(TAG, "false: " + dataList.getMsg());
                            loadListener.loadFailure(dataList.getMsg());
                        }
                    }

                    // A thrown error here looks the same to the listener as one from getInfoData,
                    // because both use loadFailureDialog with the same text.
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
     * Uses raw BaseResData and ShopLoadListener types. Only getCode and getMsg are read, so any
     * data in the response is ignored.
     */
    @Override
    public void getGuanData(String url, final ShopLoadListener loadListener) {

        HttpUtils.getGuanShopData(url)
                .subscribeOn(Schedulers.io())//在子线程执行联网请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程更新UI
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData dataList) {
                        Log.e(TAG, "onNext: ");
                        // On code 200 only the msg is forwarded, through loadGuanComplete. Other
                        // codes go to loadFailure like the other requests.
                        if(dataList.getCode() == 200){
                            loadListener.loadGuanComplete(dataList.getMsg());
                        }else{
                            Log.e(TAG, "false: " + dataList.getMsg());
                            loadListener.loadFailure(dataList.getMsg());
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
