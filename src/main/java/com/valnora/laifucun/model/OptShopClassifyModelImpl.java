/*
 * Loads two levels of shop classification data, each with its own HttpUtils call. Both share one
 * OptShopClassifyLoadListener contract. getListData delivers an OptShopClassifyListBean through
 * loadListData, and getList2Data delivers an OptShopClassify2ListBean through loadList2Data. Both
 * methods use the same error paths: loadFailure for a non-200 response and loadFailureDialog for a
 * failed call. Each call is independent, so the two can run at the same time and their results may
 * arrive in either order.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.OptShopClassify2ListBean;
import com.valnora.laifucun.bean.OptShopClassifyListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.OptShopClassifyLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class OptShopClassifyModelImpl implements IOptShopClassifyModel {
    private static final String TAG = "OptShopClassifyModelImpl";

    @Override
    public void getListData(String params, final OptShopClassifyLoadListener<OptShopClassifyListBean> loadListener) {
        // Network work happens on Schedulers.io(), and the observer callbacks are switched to the
        // Android main thread. That thread switch lets the listener touch views.
        HttpUtils.getOptClassifyListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<OptShopClassifyListBean>>() {
                    @Override
                    public void onNext(BaseResData<OptShopClassifyListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Code 200 is the only success value. For example, a response with code 0
                        // goes to loadFailure with the server's msg and never reaches
                        // loadListData.
                        if (200 == resData.getCode()){
                            loadListener.loadListData(resData.getData(),resData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+resData.getMsg() );
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {  //失败
                        Log.e(TAG, "onError: "+e.getMessage() );
                        // This covers failures before a response object exists, such as a dropped
                        // connection. The exception text is logged, and the listener gets a fixed
                        // message.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        // Completion needs no listener call, because success or failure has
                        // already been reported in onNext or onError.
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
    public void getList2Data(String params, final OptShopClassifyLoadListener<OptShopClassify2ListBean> loadListener) {
        // This method mirrors getListData but uses a different endpoint and result type. The
        // listener is typed with OptShopClassify2ListBean, so a caller must use a separate
        // listener instance from the first-level request.
        HttpUtils.getOptClassify2ListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<OptShopClassify2ListBean>>() {
                    @Override
                    public void onNext(BaseResData<OptShopClassify2ListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()){
                            // The second-level result goes to loadList2Data rather than
                            // loadListData. This lets one listener interface tell the two levels
                            // apart.
                            loadListener.loadList2Data(resData.getData(),resData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+resData.getMsg() );
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {  //失败
                        Log.e(TAG, "onError: "+e.getMessage() );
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
                        // loadStart fires on subscription for this request too. A screen that
                        // calls both methods will see loadStart twice.
                        loadListener.loadStart();
                    }
                });
    }
}
