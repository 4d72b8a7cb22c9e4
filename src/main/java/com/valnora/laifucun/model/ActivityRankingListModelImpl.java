/*
 * Requests ActivityRankingListBean data through HttpUtils.getActivityRankingListData and reports
 * to a BaseLoadListener. The listener first receives loadStart. It then gets loadSuccess or
 * loadFailure for each response item, or loadFailureDialog if the stream errors. No state is kept
 * beyond the log tag, so each call is an independent subscription.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ActivityRankingListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ActivityRankingListModelImpl implements IActivityRankingListModel {

    private static final String TAG = "ActivityRankingListModelImpl";

    @Override
    public void getListData(String params, BaseLoadListener<ActivityRankingListBean> loadListener) {

        // The request runs on the io scheduler, and every callback below runs on the Android main
        // thread, where views may be updated.
        HttpUtils.getActivityRankingListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ActivityRankingListBean>>() {
                    @Override
                    public void onNext(BaseResData<ActivityRankingListBean> t) {
                        Log.e(TAG, "onNext: ");
                        // Only exactly 200 counts as success. Code 200 hands the data and message
                        // to loadSuccess, while code 404 would send just the message to
                        // loadFailure.
                        if (200 == t.getCode()) {
                            loadListener.loadSuccess(t.getData(),t.getMsg());
                        } else {
                            Log.e(TAG, "false: "+t.getMsg() );
                            loadListener.loadFailure(t.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        // The user sees the fixed text, not e.getMessage(); the real cause goes
                        // only to the log.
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
                        // onStart is called from onSubscribe on the caller's thread before the
                        // request is scheduled, so loadStart always comes before any result
                        // callback.
                        loadListener.loadStart();
                    }
                });
    }
}
