/*
 * Requests a VillageGuanListBean result from the given URL through HttpUtils and turns the RxJava
 * events into ShiFanCunListLoadListener callbacks. The caller first gets loadStart. Then,
 * depending on the response, it gets loadShiFanCunListComplete, loadFailure or loadFailureDialog.
 * No state is kept between calls, so each call starts its own request.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.VillageGuanListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.ShiFanCunListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ShiFanCunListModelImpl implements IShiFanCunListModel{

    private static final String TAG = "ShiFanCunListModelImpl";

    /**
     * Returns at once and results reach loadListener later. The listener is final because the
     * anonymous observer captures it.
     */
    @Override
    public void loadShiFanCunList(String url, final ShiFanCunListLoadListener<VillageGuanListBean> loadListener) {

        HttpUtils.getShiFanCunList(url)
                .subscribeOn(Schedulers.io())//在子线程执行联网请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程更新UI
                .subscribe(new DisposableObserver<BaseResData<VillageGuanListBean>>() {
                    // Runs while subscribe sets up the chain, before any response, so loadStart
                    // comes before the other callbacks.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<VillageGuanListBean> dataList) {
                        Log.e(TAG, "onNext: ");
                        // Only a code of exactly 200 counts as success. Any other code, e.g. 404,
                        // sends just the server msg to loadFailure and drops the data.
                        if(dataList.getCode() == 200){
                            loadListener.loadShiFanCunListComplete(dataList.getData(), dataList.getMsg());
                        }else{
                            Log.e(TAG, "false: " + dataList.getMsg());
                            loadListener.loadFailure(dataList.getMsg());
                        }
                    }

                    // Errors raised by the request skip onNext. The exception is only logged, and
                    // the listener gets a fixed network-error message.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    // Only logs, so the listener gets no separate end signal after a successful
                    // onNext.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }
}
