/*
 * Loads one page of a list through HttpUtils and passes the outcome to a
 * HomeNewTongchengListLoadListener. The request is made on the IO scheduler and the callbacks
 * after loadStart return on the Android main thread. loadStart always comes first, followed by
 * loadListData when the server answers with code 200, loadFailure with its message for other
 * codes, or loadFailureDialog with a fixed text when the stream fails.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.HomeNewTongchengListLoadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HomeNewTongchengListModelImpl implements IHomeNewTongchengListModel {
    private static final String TAG = "HomeNewTongchengListModelImpl";

    @Override
    public void getListData(String page, final HomeNewTongchengListLoadListener<HomeNewTongchengListBean> loadListener) {
        Observable<BaseResData<HomeNewTongchengListBean>> observable = HttpUtils.getHomeNewTongchengListData(page);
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
                        // Success requires code 200; the data is forwarded as received, together
                        // with the server message.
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
                        // The dialog text is fixed, and the exception message only goes to the
                        // log.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }
}
