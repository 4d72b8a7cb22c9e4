/*
 * Loads the comment list of a village item and submits new comments, reporting each outcome to a
 * VillageThingDetailsCommentListLoadListener. Both methods build a request from q via HttpUtils,
 * perform it on the io scheduler, and deliver callbacks on the Android main thread. Every call
 * subscribes anew and shares no state. A comment submission and a reload of the list may therefore
 * be in flight at once, and their callbacks arrive in whichever order the responses complete.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.VillageThingDetailsCommentBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.VillageThingDetailsCommentListLoadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class VillageThingDetailsModelCommentListImpl implements IVillageThingDetailsCommentListModel {
    private static final String TAG = "VillageThingDetailsModelCommentListImpl";
    /**
     * Fetches comments for q. Code 200 yields the typed VillageThingDetailsCommentBean and the
     * message via loadSuccessVillageThingDetailsComment.
     */
    @Override
    public void loadVillageThingDetailsCommentData(String q, final VillageThingDetailsCommentListLoadListener<VillageThingDetailsCommentBean> loadListener) {
        Observable observable = HttpUtils.getVillageThingDetailsCommentData(q);
        // The fully qualified Schedulers name refers to the same class as the import. The io
        // scheduler keeps the blocking request off the main thread.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<VillageThingDetailsCommentBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResData<VillageThingDetailsCommentBean> resData) {
                        Log.e(TAG, "onNext: ");
                        int code = resData.getCode();
                        // Non-200 codes, for example 401, pass the msg of resData to loadFailure
                        // unchanged, so the listener receives the server's text as sent.
                        if (200 == code) {
                            loadListener.loadSuccessVillageThingDetailsComment(resData.getData(), resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Any error signalled by the Observable maps to this single dialog
                        // callback with a fixed message, so the listener cannot tell failure
                        // causes apart.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    // Runs from onSubscribe before anything is emitted, so loadStart always comes
                    // before the success, failure or dialog callback.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * Posts a comment described by q. The listener is raw, and success reports only the server
     * message through loadSuccessSubmitComment.
     */
    @Override
    public void loadSubmitCommentData(String q, final VillageThingDetailsCommentListLoadListener loadListener) {
        Observable observable = HttpUtils.getVillageThingDetailsSubmitCommentData(q);
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(@NonNull BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        int code = resData.getCode();
                        if (200 == code) {
                            loadListener.loadSuccessSubmitComment(resData.getMsg());
                        } else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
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
