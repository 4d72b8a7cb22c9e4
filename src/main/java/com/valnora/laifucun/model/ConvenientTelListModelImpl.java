/*
 * Loads a convenient-tel list and deletes entries through HttpUtils, reporting to a
 * ConvenientTelListLoadListener. Both methods run the request on the io scheduler, observe on the
 * Android main thread, and call loadStart from onStart before any result. A code-200 response goes
 * to loadTelListData for the list or to loadDelData for a delete. Any other code goes to
 * loadFailure with the server message, and a stream error goes to loadFailureDialog. Both paths
 * share loadFailure and loadFailureDialog, so those calls alone do not tell the listener which
 * request failed.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ConvenientTelListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.ConvenientTelListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ConvenientTelListModelImpl implements IConvenientTelListModel {
    private static final String TAG = "ConvenientTelListModelImpl";

    /**
     * Loads the list for q. The results arrive later, on the main thread.
     */
    @Override
    public void getTelListData(String q, ConvenientTelListLoadListener<ConvenientTelListBean> loadListener) {
        //  调用数据请求接口，请求数据
        HttpUtils.getConvenientTelListData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ConvenientTelListBean>>() {
                    @Override
                    public void onNext(BaseResData<ConvenientTelListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Status 200 only. The list bean goes to loadTelListData together with the
                        // server message.
                        if (200 == resData.getCode()) {
                            loadListener.loadTelListData(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //加载异常，弹窗提示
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
                        loadListener.loadStart();//  请求前加载中提示框
                    }
                });
    }

    /**
     * Raw listener type, because only the code and msg of the delete reply are used.
     */
    @Override
    public void getDelData(String q, ConvenientTelListLoadListener loadListener) {
        //  调用数据请求接口，请求数据
        HttpUtils.getConvenientTelDelData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            // A successful delete passes only the message on. This method does not
                            // reload the list itself.
                            loadListener.loadDelData(resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        //加载异常，弹窗提示
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    // Shows the loading prompt for the delete too, at subscribe time, before the
                    // reply.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//  请求前加载中提示框
                    }
                });
    }
}
