/*
 * Loads the conversation list and the add-conversation data over HTTP for a token, and reports
 * results to a HomeReleaseConversationListLoadListener. Both methods run the request on the io
 * scheduler and deliver callbacks on the main thread. They call loadStart on subscription, then
 * the typed success callback on code 200. Any other code sends the server message to loadFailure,
 * and a transport or parsing error sends a fixed network-error text to loadFailureDialog.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.HomeReleaseConversationBean;
import com.valnora.laifucun.bean.HomeReleaseConversationListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.HomeReleaseConversationListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no state besides the log tag; each call creates its own observer, so list and add requests
 * may be issued independently.
 */
public class HomeReleaseConversationListModelImpl implements IHomeReleaseConversationListModel {

    private static final String TAG = "HomeReleaseConversationListModelImpl";
    /**
     * On code 200, loadListData receives the HomeReleaseConversationListBean and the server
     * message.
     */
    @Override
    public void getListData(String token, HomeReleaseConversationListLoadListener<HomeReleaseConversationListBean> loadListener) {
        // Switching to the main thread with observeOn lets the listener update views directly from
        // its callbacks.
        HttpUtils.getHomeReleaseConversationListData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomeReleaseConversationListBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<HomeReleaseConversationListBean> baseResData) {
                        Log.e(TAG, "onNext: ");
                        // The code inside the body decides success; a body with any other code
                        // reaches loadFailure even though the HTTP call itself succeeded.
                        if (200==baseResData.getCode()){
                            loadListener.loadListData(baseResData.getData(),baseResData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    // Only connection or conversion failures land here. The throwable's message
                    // goes to the log, and the listener always sees the same fixed text.
                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: "+t.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                });
    }

    /**
     * Shares the listener protocol with getListData but is typed for a single
     * HomeReleaseConversationBean, delivered through loadAddData on code 200.
     */
    @Override
    public void getAddData(String token, HomeReleaseConversationListLoadListener<HomeReleaseConversationBean> loadListener) {
        HttpUtils.getHomeReleaseConversationAddData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomeReleaseConversationBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<HomeReleaseConversationBean> baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200==baseResData.getCode()){
                            loadListener.loadAddData(baseResData.getData(),baseResData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: "+t.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                });
    }
}
