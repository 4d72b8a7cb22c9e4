/*
 * Loads the group-buying list through HttpUtils and reports the outcome to a BaseLoadListener. The
 * request runs on an IO thread and all callbacks arrive on the main thread. Code 200 sends the
 * data and message to loadSuccess, other codes send the server message to loadFailure, and any
 * pipeline error sends a fixed network-error text to loadFailureDialog.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.GroupBuyingListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class GroupBuyingListModelImpl implements IGroupBuyingListModel {

    private static final String TAG = "GroupBuyingListModelImpl";

    @Override
    public void getListData(String map, final BaseLoadListener<GroupBuyingListBean> listener) {
        HttpUtils.getGroupBuyingListData(map)
            .subscribeOn(Schedulers.io())                //请求在IO线程中执行
            .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程中更新UI
            .subscribe(new DisposableObserver<BaseResData<GroupBuyingListBean>>() {

                // Fires when subscribe runs, so loadStart reaches the listener before any result.
                @Override
                protected void onStart() {
                    super.onStart();
                    Log.e(TAG, "onStart: ");
                    listener.loadStart();
                }

                @Override
                public void onNext(BaseResData<GroupBuyingListBean> homeEntityBaseResData) {
                    Log.e(TAG, "onNext: ");
                    // Success means code exactly 200; the data is passed on as the server sent it,
                    // with no checks here.
                    if (200 == homeEntityBaseResData.getCode()) {
                        listener.loadSuccess(homeEntityBaseResData.getData(),homeEntityBaseResData.getMsg());
                    } else {
                        Log.e(TAG, "false: " + homeEntityBaseResData.getMsg());
                        listener.loadFailure(homeEntityBaseResData.getMsg());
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
