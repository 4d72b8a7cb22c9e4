/*
 * Runs two requests through HttpUtils for a UserHomePageLoadListener. loadSuccessUserOther fetches
 * a UserOtherBean, and loadSuccessFollow sends a request whose reply only carries a status and
 * message. Both report loadStart on subscription and a success callback for code 200. Otherwise
 * they report loadFailure with the server msg, or loadFailureDialog with a fixed text when the
 * request throws. The methods share nothing but the log TAG, so each call is independent.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.UserOtherBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.UserHomePageLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class UserHomePageModelImpl implements IUserHomePageModel{

    private static final String TAG = "UserHomePageModelImpl";

    /**
     * Returns at once. The UserOtherBean arrives later through the listener's
     * loadSuccessUserOther.
     */
    @Override
    public void loadSuccessUserOther(String url, final UserHomePageLoadListener<UserOtherBean> loadListener) {

        HttpUtils.getUserHomePageInfoData(url)
                .subscribeOn(Schedulers.io())//在子线程执行联网请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程更新UI
                .subscribe(new DisposableObserver<BaseResData<UserOtherBean>>() {
                    // Fires during subscribe, before any response, so loadStart is the first
                    // callback.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<UserOtherBean> dataList) {
                        Log.e(TAG, "onNext: ");
                        // Only exactly 200 succeeds. For example, code 404 calls loadFailure(msg),
                        // and the UserOtherBean is dropped.
                        if(dataList.getCode() == 200){
                            loadListener.loadSuccessUserOther(dataList.getData(), dataList.getMsg());
                        }else{
                            Log.e(TAG, "false: " + dataList.getMsg());
                            loadListener.loadFailure(dataList.getMsg());
                        }
                    }

                    // Errors from the request end the stream without onNext or onComplete. The
                    // cause is only logged.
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

    /**
     * Uses raw BaseResData and UserHomePageLoadListener types. Only getCode and getMsg are read,
     * so any data in the reply is ignored.
     */
    @Override
    public void loadSuccessFollow(String url, final UserHomePageLoadListener loadListener) {

        HttpUtils.getUserFollowData(url)
                .subscribeOn(Schedulers.io())//在子线程执行联网请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程更新UI
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData dataList) {
                        Log.e(TAG, "onNext: ");
                        // On code 200 only the server msg reaches loadSuccessFollow. Other codes
                        // go to loadFailure like loadSuccessUserOther.
                        if(dataList.getCode() == 200){
                            loadListener.loadSuccessFollow(dataList.getMsg());
                        }else{
                            Log.e(TAG, "false: " + dataList.getMsg());
                            loadListener.loadFailure(dataList.getMsg());
                        }
                    }

                    // This uses the same fixed failure text as loadSuccessUserOther, so the
                    // listener sees identical errors from both.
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
