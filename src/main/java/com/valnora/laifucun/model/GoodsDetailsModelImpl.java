/*
 * Fetches goods detail and GG data, and sends two action requests whose success carries only a
 * message, reporting every outcome to a GoodsDetailsLoadListener. Each method runs the HttpUtils
 * call on the io scheduler, observes on the main thread, and calls loadStart when the subscription
 * begins. A success code goes to that method's own callback, any other code goes to loadFailure
 * with the server message, and stream errors go to loadFailureDialog with one fixed text. Three
 * methods treat code 200 as success, while getShoucangData treats code 1 as success.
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

public class GoodsDetailsModelImpl implements IGoodsDetailsModel {

    private static final String TAG = "GoodsDetailsModelImpl";

    /**
     * Typed request: a 200 response passes the GoodsDetailsData payload and message to
     * loadInfoData.
     */
    @Override
    public void getInfoData(String userId, final GoodsDetailsLoadListener<GoodsDetailsData> loadListener) {
        HttpUtils.getGoodsDetailsData(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<GoodsDetailsData>>() {
                    @Override
                    public void onNext(BaseResData<GoodsDetailsData> data) {
                        Log.e(TAG, "onNext: ");
                        if (200 == (data.getCode())) {//  code == 200正确
                            loadListener.loadInfoData(data.getData(), data.getMsg());
                        } else {
                            Log.e(TAG, "false: " + data.getMsg());
                            loadListener.loadFailure(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // The same fixed network-error text is shown for every stream error; only
                        // the log keeps the exception message.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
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
     * Typed request: a 200 response passes the GoodsDetailsGGData payload and message to
     * loadGGData; other codes reach loadFailure.
     */
    @Override
    public void getGGData(String userId, final GoodsDetailsLoadListener<GoodsDetailsGGData> loadListener) {
        HttpUtils.getGoodsDetailsGGData(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<GoodsDetailsGGData>>() {
                    @Override
                    public void onNext(BaseResData<GoodsDetailsGGData> data) {
                        Log.e(TAG, "onNext: ");
                        if (200 == (data.getCode())) {//  code == 200正确
                            loadListener.loadGGData(data.getData(), data.getMsg());
                        } else {
                            Log.e(TAG, "false: " + data.getMsg());
                            loadListener.loadFailure(data.getMsg());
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

                    // Called once when the subscription is set up, so loadStart precedes
                    // loadGGData or a failure callback.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Raw-typed request with no payload read; a 200 response reports only the message through
     * loadAddCarComplete.
     */
    @Override
    public void getAddCarData(String userId, final GoodsDetailsLoadListener loadListener) {
        HttpUtils.getGoodsDetailsAddCarData(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData data) {
                        Log.e(TAG, "onNext: ");
                        // The success check here is 200, unlike the check of 1 in getShoucangData
                        // below, so these two actions are judged by different codes.
                        if (200 == (data.getCode())) {//  code == 200正确
                            loadListener.loadAddCarComplete(data.getMsg());
                        } else {
                            Log.e(TAG, "false: " + data.getMsg());
                            loadListener.loadFailure(data.getMsg());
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

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Raw-typed request whose payload is ignored; success is reported through loadShoucangComplete
     * with the server message.
     */
    @Override
    public void getShoucangData(String userId, final GoodsDetailsLoadListener loadListener) {
        HttpUtils.getGoodsDetailsShoucangData(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData data) {
                        Log.e(TAG, "onNext: ");
                        // The success code for this request is 1, not the 200 used by the other
                        // three methods in this class. For example, code 1 with msg m calls
                        // loadShoucangComplete(m), while code 200 falls into the else branch and
                        // calls loadFailure(m).
                        if (1 == (data.getCode())) {//  code == 1正确
                            loadListener.loadShoucangComplete(data.getMsg());
                        } else {
                            Log.e(TAG, "false: " + data.getMsg());
                            loadListener.loadFailure(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // As above, a stream error reaches the listener only as the fixed
                        // network-error text through loadFailureDialog.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        // loadStart fires here before any result, so the start, then result, order
                        // holds for this request too.
                        loadListener.loadStart();
                    }
                });
    }

}
