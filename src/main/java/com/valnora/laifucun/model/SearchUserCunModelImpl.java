/*
 * Runs a user search and a village-list search, each typed by its own bean, plus a follow request,
 * all through HttpUtils, and reports to a SearchUserCunLoadListener. Each request is subscribed on
 * the io scheduler and observed on the main thread, so callbacks reach the UI thread. A body code
 * of 200 selects the method's own success callback. Any other code calls loadFailure with the
 * server message, and an error from the Observable calls loadFailureDialog with a fixed
 * network-error message. The two list loads signal loadStart first; the follow request does not.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.UserHomeFansBean;
import com.valnora.laifucun.bean.VillageGuanListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.SearchUserCunLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SearchUserCunModelImpl implements ISearchUserCunListModel{
    /**
     * Log tag for every observer in this class; lifecycle steps and failures alike are logged at
     * error level.
     */
    private static final String TAG = "SearchUserCunModelImpl";
    /**
     * Passes params unchanged to HttpUtils.getSearchUserList and, on success, forwards the
     * UserHomeFansBean data and message to loadUserListData.
     */
    @Override
    public void loadUserList(String params, SearchUserCunLoadListener<UserHomeFansBean> loadListener) {
        HttpUtils.getSearchUserList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<UserHomeFansBean>>() {
                    @Override
                    public void onNext(BaseResData<UserHomeFansBean> userHomeFansBeanBaseResData) {
                        Log.e(TAG,"onNext: ");
                        // A non-200 code is a handled reply rather than an error, so it reaches
                        // loadFailure and never loadFailureDialog.
                        if (200==userHomeFansBeanBaseResData.getCode()){
                            loadListener.loadUserListData(userHomeFansBeanBaseResData.getData(),userHomeFansBeanBaseResData.getMsg());
                        }else {
                            Log.e(TAG,"false: "+userHomeFansBeanBaseResData.getMsg());
                            loadListener.loadFailure(userHomeFansBeanBaseResData.getMsg());
                        }
                    }

                    // Called for failures of the request Observable itself; the real cause goes
                    // only to the log, and the listener always receives the same fixed message.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: "+e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    // Nothing is sent to the listener on completion; the success or failure
                    // callback is the last thing the caller hears.
                    @Override
                    public void onComplete() {
                        Log.e(TAG,"onComplete: ");
                    }

                    // onStart runs once as the subscription begins, so loadStart reaches the
                    // listener before any result callback.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Mirrors loadUserList, but uses HttpUtils.getSearchCunList and the loadCunListData callback.
     * Because the listener is typed with VillageGuanListBean here, a listener typed for user
     * results cannot be passed without a raw type.
     */
    @Override
    public void loadCunList(String params, SearchUserCunLoadListener<VillageGuanListBean> loadListener) {
        HttpUtils.getSearchCunList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<VillageGuanListBean>>() {
                    @Override
                    public void onNext(BaseResData<VillageGuanListBean> villageGuanListBeanBaseResData) {
                        Log.e(TAG,"onNext: ");
                        if (200==villageGuanListBeanBaseResData.getCode()){
                            loadListener.loadCunListData(villageGuanListBeanBaseResData.getData(),villageGuanListBeanBaseResData.getMsg());
                        }else {
                            Log.e(TAG,"false: "+villageGuanListBeanBaseResData.getMsg());
                            loadListener.loadFailure(villageGuanListBeanBaseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: "+e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Sends the follow request through HttpUtils.getUserFollowData and, on code 200, reports only
     * the message to loadSuccessFollow; the response data is not read, so the listener and
     * response stay raw types.
     */
    @Override
    public void loadSuccessFollow(String params, SearchUserCunLoadListener loadListener) {
        HttpUtils.getUserFollowData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG,"onNext: ");
                        if (200==baseResData.getCode()){
                            loadListener.loadSuccessFollow(baseResData.getMsg());
                        }else {
                            Log.e(TAG,"false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: "+e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"onComplete: ");
                    }

                    // Unlike the two list loads, onStart here only logs and never calls loadStart,
                    // so no start signal comes before the follow result.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG,"onStart: ");
                    }
                });
    }
}
