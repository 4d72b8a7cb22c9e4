/*
 * Fetches the invitation list as a MyInvitationListBean and passes it to a BaseLoadListener. The
 * request runs on the IO scheduler and the callbacks run on the main thread.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.MyInvitationListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MyInvitationModelImpl implements IMyInvitationModel {

    /**
     * Log tag for every entry from this class. These entries appear in logcat under this exact
     * string.
     */
    private static final String TAG="ApplicantEntityMyCunModelImpl";

    /**
     * The JSON string goes to HttpUtils.getMyInvitation unchanged. The listener hears loadStart
     * first, then one result callback for each response or a single loadFailureDialog on error.
     */
    @Override
    public void getListData(String jsonString, final BaseLoadListener<MyInvitationListBean> loadListener) {


        HttpUtils.getMyInvitation(jsonString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MyInvitationListBean>>() {
                    @Override
                    public void onNext(BaseResData<MyInvitationListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // The observer is typed, so getData() is already a MyInvitationListBean
                        // and needs no cast. A code other than 200 sends only the message to
                        // loadFailure.
                        if(200==resData.getCode()){//请求成功
                            loadListener.loadSuccess(resData.getData(),resData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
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
                        loadListener.loadStart();
                    }
                });



    }
}
