/*
 * Handles three goods-detail requests: the item's info, its GG data and the add-share action. Each
 * reports through a GoodsDetailsLoadListener. Requests run on the io scheduler and results are
 * observed on the Android main thread. loadStart fires synchronously when the request is
 * subscribed. For every request, code 200 is success, other codes go to loadFailure with the
 * server message, and transport errors go to loadFailureDialog with a fixed text.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.GoodsDetailsData;
import com.valnora.laifucun.bean.GoodsDetailsGGData;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.GoodsDetailsLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PreferredGoodsDetailsModelImpl implements IPreferredGoodsDetailsModel {
    private static final String TAG = "PreferredGoodsDetailsModelImpl";

    /**
     * Fetches the goods info through getPreferredGoodsDetailsData. On code 200 both the
     * GoodsDetailsData and the message go to loadInfoData.
     */
    @Override
    public void getInfoData(String q, final GoodsDetailsLoadListener<GoodsDetailsData> loadListener) {
        HttpUtils.getPreferredGoodsDetailsData(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<GoodsDetailsData>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//开始请求
                    }

                    @Override
                    public void onNext(BaseResData<GoodsDetailsData> listBaseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == listBaseResData.getCode()){
                            loadListener.loadInfoData(listBaseResData.getData(), listBaseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + listBaseResData.getMsg());
                            loadListener.loadFailure(listBaseResData.getMsg());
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

    /**
     * Fetches the GG data through getGoodsDetailsGGData and delivers it to loadGGData. This is a
     * separate callback from loadInfoData, so the two loads can run in parallel on one listener
     * without their results mixing.
     */
    @Override
    public void getGGData(String q, final GoodsDetailsLoadListener<GoodsDetailsGGData> loadListener) {
        HttpUtils.getGoodsDetailsGGData(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<GoodsDetailsGGData>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//开始请求
                    }

                    @Override
                    public void onNext(BaseResData<GoodsDetailsGGData> listBaseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == listBaseResData.getCode()){
                            loadListener.loadGGData(listBaseResData.getData(), listBaseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + listBaseResData.getMsg());
                            loadListener.loadFailure(listBaseResData.getMsg());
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

    /**
     * The listener here is neither final nor generic. The anonymous observer can use it only
     * because it is effectively final, so reassigning the parameter would stop this compiling.
     */
    @Override
    public void getAddGoodsShareData(String q, GoodsDetailsLoadListener loadListener) {
        HttpUtils.getAddGoodsShareData(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//开始请求
                    }

                    @Override
                    public void onNext(BaseResData listBaseResData) {
                        Log.e(TAG, "onNext: ");
                        // On code 200 any payload is ignored, and only the message goes to
                        // loadAddGoodsShareComplete.
                        if (200 == listBaseResData.getCode()){
                            loadListener.loadAddGoodsShareComplete(listBaseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + listBaseResData.getMsg());
                            loadListener.loadFailure(listBaseResData.getMsg());
                        }
                    }

                    // The fixed text is shown whatever the cause, for example a timeout or a
                    // malformed body. The cause itself is only logged.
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
