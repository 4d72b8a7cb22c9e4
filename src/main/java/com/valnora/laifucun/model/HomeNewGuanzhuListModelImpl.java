/*
 * Fetches a list for one user id through HttpUtils and reports it to a
 * HomeNewGuanzhuListLoadListener. The request runs on the IO scheduler and the callbacks after
 * loadStart come back on the Android main thread. The listener hears loadStart first, then
 * loadListData for code 200, loadFailure with the server message for any other code, or
 * loadFailureDialog with a fixed text if the stream fails.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.HomeNewGuanzhuListLoadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HomeNewGuanzhuListModelImpl implements IHomeNewGuanzhuListModel {
    private static final String TAG = "HomeNewGuanzhuListModelImpl";

    @Override
    public void getListData(String user_id, final HomeNewGuanzhuListLoadListener<HomeNewTongchengListBean> loadListener) {
        Observable<BaseResData<HomeNewTongchengListBean>> observable = HttpUtils.getHomeNewGuanzhuListData(user_id);
        // Because of observeOn, every listener call after loadStart happens on the main thread,
        // whatever thread called getListData.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomeNewTongchengListBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<HomeNewTongchengListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // A reply with code 404, say, is still delivered through onNext and lands
                        // in loadFailure; only a failed stream reaches onError below.
                        if (200 == resData.getCode()) {
                            loadListener.loadListData(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        // Only logged; the listener gets no callback when the stream ends.
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }
}
