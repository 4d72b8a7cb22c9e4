/*
 * Fetches a SignGiftListBean from the given URL via HttpUtils.getSignGiftListData and reports to a
 * generic BaseLoadListener. The listener gets loadStart first, then loadSuccess with data and msg
 * for code 200. It gets loadFailure with the server msg for any other code, or loadFailureDialog
 * with a fixed message if the request throws.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.SignGiftListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SignGiftListModelImpl implements ISignGiftListModel{

    private static final String TAG = "SignGiftListModelImpl";

    /**
     * Returns right after subscribing, and all outcomes arrive later on the listener.
     */
    @Override
    public void getListData(String url, final BaseLoadListener<SignGiftListBean> loadListener) {

        HttpUtils.getSignGiftListData(url)
                .subscribeOn(Schedulers.io())//在子线程执行联网请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程更新UI
                .subscribe(new DisposableObserver<BaseResData<SignGiftListBean>>() {
                    // Fires during subscribe, before the response, so loadStart is always the
                    // first callback.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<SignGiftListBean> dataList) {
                        Log.e(TAG, "onNext: ");
                        // Exact match on 200 only. For example, code 500 calls loadFailure(msg),
                        // and the data is not passed on.
                        if(dataList.getCode() == 200){
                            loadListener.loadSuccess(dataList.getData(), dataList.getMsg());
                        }else{
                            Log.e(TAG, "false: " + dataList.getMsg());
                            loadListener.loadFailure(dataList.getMsg());
                        }
                    }

                    // Errors end the stream without onNext or onComplete. Only the exception
                    // message is logged.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    // Only logs, so loadSuccess is the sole success signal.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

}
