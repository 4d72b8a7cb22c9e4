/*
 * Runs the two network calls behind the village-character release model: one submits the release
 * and one fetches upload-token data. Each method takes an HttpUtils observable, runs it on the
 * RxJava IO scheduler and delivers results on the Android main thread, so listener callbacks can
 * touch views. The path is the same in both: loadStart at subscription, then a check of the
 * response code, then exactly one success or failure callback. The only shared state is the static
 * log tag, so calls are independent and may overlap.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.VillageCharacterReleaseLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/*
 *  村头风采model层
 */
public class VillageCharacterReleaseModelImpl implements IVillageCharacterReleaseModel {

    /**
     * Every log call uses this tag, and all of them, including normal lifecycle events, are
     * written at error level.
     */
    private static final String TAG = "VillageCharacterReleaseModelImpl";

    @Override
    public void getSubmitData(String strParam, VillageCharacterReleaseLoadListener loadListener) {
        // Only the code and message of the response are read here; for example code 200 calls
        // loadSubmitData with the server message, while code 500 calls loadFailure with that same
        // message field.
        HttpUtils.submitVillageCharacterRelease(strParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadSubmitData(resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError covers failures where no usable response arrived, not non-200
                        // codes, so the listener gets a fixed message through loadFailureDialog
                        // and the exception text goes only to the log.
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        // This hook runs once at subscription, before onNext or onError, so
                        // loadStart always comes before any result callback.
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    @Override
    public void getQiNiuTokenData(String strParam, VillageCharacterReleaseLoadListener<QiNiuBean> loadListener) {
        // Same flow as getSubmitData, but on code 200 both the QiNiuBean payload and the message
        // are passed to loadQiNiuToken without further checks.
        HttpUtils.getQiNiuTokenData(strParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<QiNiuBean>>() {
                    @Override
                    public void onNext(BaseResData<QiNiuBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()) {
                            loadListener.loadQiNiuToken(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        loadListener.loadFailureDialog("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onComplete() {
                        // Completion only logs; the outcome has already reached the listener
                        // through onNext.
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
