/*
 * Fetches a goods list for one category and hands the result to a BaseLoadListener. HttpUtils
 * supplies the request as an RxJava Observable; the request runs on the IO scheduler and the
 * callbacks after loadStart run on the Android main thread. The listener hears loadStart first,
 * then loadSuccess, loadFailure for a server-side error code, or loadFailureDialog when the stream
 * itself fails.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HelpDisabledListModelImpl implements IHelpDisabledListModel {
    private static final String TAG = "HelpDisabledListModelImpl";

    @Override
    public void getListData(String goods_category_id, final BaseLoadListener<HomePageGoodsNewListBean> loadListener) {
        Observable<BaseResData<HomePageGoodsNewListBean>> observable = HttpUtils.getGoodsListData(goods_category_id);
        // subscribeOn moves the HTTP call off the calling thread, and observeOn switches back to
        // the main thread so the listener callbacks can update views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomePageGoodsNewListBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<HomePageGoodsNewListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Only code 200 counts as success; a reply with code 500, for example,
                        // still arrives here through onNext but goes to loadFailure with the
                        // server's own message.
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
                        // The listener gets this fixed text rather than e.getMessage(), which is
                        // only logged.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }
}
