/*
 * Loads the integral list as a MyIntegralListBean. The request runs on the IO scheduler, and every
 * listener call happens on the main thread, starting with loadStart.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.MyIntegralListBean;
import com.valnora.laifucun.http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MyIntegralListModelImpl implements IMyIntegralListModel{

    private static final String TAG = "MyIntegralListModelImpl";
    @Override
    public void getListData(String jsonString, final BaseLoadListener<MyIntegralListBean> loadListener) {
        HttpUtils.getMyIntegralListData(jsonString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MyIntegralListBean>>() {
                    // Declared with the raw type, so getCode() and getMsg() work as usual but the
                    // payload comes back as Object.
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if(200==resData.getCode()){//请求成功
                            // The cast restores MyIntegralListBean for loadSuccess. Only a
                            // response with code exactly 200 reaches this line, and a null payload
                            // is passed on as null.
                            loadListener.loadSuccess((MyIntegralListBean) resData.getData(),resData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
                        // Network or parse errors skip the server message and show a fixed text
                        // through loadFailureDialog.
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
