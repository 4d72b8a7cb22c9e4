/*
 * Loads one PostDetailsUserListBean for query q through HttpUtils.getPostDetailsUserListData and
 * reports to a generic BaseLoadListener. The request runs on the io scheduler and callbacks arrive
 * on the main thread, after loadStart on the caller's thread. A code of 200 calls loadSuccess with
 * the payload and message. Any other code calls loadFailure with the server message, and a failed
 * request calls loadFailureDialog with a fixed text.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.PostDetailsUserListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PostDetailsUserListModelImpl implements IPostDetailsUserListModel {
    private static final String TAG = "PostDetailsUserListModelImpl";

    /**
     * The class holds no state, so several loads can run at once. The listener then gets one
     * loadStart per call and cannot tell which response a callback belongs to.
     */
    @Override
    public void loadPostDetailsUserListData(String q, final BaseLoadListener<PostDetailsUserListBean> loadListener) {
        HttpUtils.getPostDetailsUserListData(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<PostDetailsUserListBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//开始请求
                    }

                    @Override
                    public void onNext(BaseResData<PostDetailsUserListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // getData() is forwarded without a null check. When the code is 200 but
                        // the body has no data, loadSuccess receives null.
                        if (200 == resData.getCode()){
                            loadListener.loadSuccess(resData.getData(), resData.getMsg());
                        }else {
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
                        Log.e(TAG, "onComplete: ");
                    }
                });

    }
}
