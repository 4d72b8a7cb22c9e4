/*
 * Requests a QiNiuBean from HttpUtils.getQiNiuTokenData and reports it to a BaseLoadListener. The
 * call runs on the io scheduler, and results arrive on the main thread. The listener sees
 * loadStart first. It then gets loadSuccess with the bean for code 200, loadFailure for other
 * codes, or loadFailureDialog for a stream error.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LocalMerchantsApplyLogoModelImpl implements ILocalMerchantsApplyLogoModel{

    private static final String TAG = "LocalMerchantsApplyLogoModelImpl";

    @Override
    public void getQiNiuTokenData(String json,final BaseLoadListener loadListener){
        HttpUtils.getQiNiuTokenData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<QiNiuBean>>() {
                    @Override
                    public void onNext(BaseResData<QiNiuBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()){
                            loadListener.loadSuccess(resData.getData(),resData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + resData.getMsg());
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

                    // onStart runs once at subscription, so loadStart comes before any result,
                    // even a failure.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

}
