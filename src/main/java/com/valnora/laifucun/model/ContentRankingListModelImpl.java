/*
 * Fetches content ranking lists through HttpUtils and reports the outcome to a BaseLoadListener.
 * Both methods build the same RxJava chain: the request runs on the io scheduler, results come
 * back on the Android main thread, and an anonymous DisposableObserver maps them to listener
 * calls. The listener first gets loadStart. It then gets loadSuccess for a response with code 200,
 * loadFailure with the server message for any other code, or loadFailureDialog when the stream
 * errors. The two methods differ only in which HttpUtils request they subscribe to.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ContentRankingListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ContentRankingListModelImpl implements IContentRankingListModel {
    private static final String TAG = "ContentRankingListModelImpl";

    /**
     * Loads the current ranking list for query string q. The method returns at once, and the
     * listener is called later, on the main thread.
     */
    @Override
    public void getListData(String q, BaseLoadListener<ContentRankingListBean> loadListener) {
        //  调用数据请求接口，请求数据
        HttpUtils.getContentRankingListData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ContentRankingListBean>>() {
                    @Override
                    public void onNext(BaseResData<ContentRankingListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Only an exact code of 200 counts as success. A reply with code 500 still
                        // arrives through onNext and goes to loadFailure with its msg.
                        if (200 == resData.getCode()) {
                            loadListener.loadSuccess(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    // Transport or parsing errors arrive here instead of onNext. The listener gets
                    // a fixed network-error text, and the throwable's message is only logged.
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

                    // Called once when subscribe attaches the observer, before any reply, so the
                    // loading prompt is shown ahead of the result.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//  请求前加载中提示框
                    }
                });

    }

    /**
     * Same flow as getListData, but against the history ranking request. The callbacks and their
     * order are identical.
     */
    @Override
    public void getHisListData(String q, BaseLoadListener<ContentRankingListBean> loadListener) {
        //  调用数据请求接口，请求数据
        HttpUtils.getContentRankingHisListData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<ContentRankingListBean>>() {
                    @Override
                    public void onNext(BaseResData<ContentRankingListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadSuccess(resData.getData(), resData.getMsg());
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
}
