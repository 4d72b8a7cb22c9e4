/*
 * Runs the six post-detail requests: the post body, its comment list, red packet, like (Zan),
 * posting a comment and following the author. Each one reports through a shared
 * PostDetailsLoadListener. Every request subscribes on the io scheduler and observes on the main
 * thread, so the listener's callbacks run on the UI thread while loadStart runs on the caller's
 * thread. Each call gives loadStart first. Code 200 then leads to its own loadSuccess* callback,
 * while other codes lead to loadFailure with the server message. Transport or parse errors lead to
 * loadFailureDialog. Because all six requests share loadStart, loadFailure and loadFailureDialog,
 * a listener that has several requests in flight cannot tell from those callbacks which request
 * they belong to.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.PostDetailsBean;
import com.valnora.laifucun.bean.PostDetailsCommentBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.PostDetailsLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PostDetailsModelImpl implements IPostDetailsModel {

    private static final String TAG = "PostDetailsModelImpl";

    /**
     * Fetches the post itself. On code 200 both the PostDetailsBean and the message go to
     * loadSuccessDetails.
     */
    @Override
    public void loadPostDetailsData(String q, final PostDetailsLoadListener<PostDetailsBean> loadListener) {
        HttpUtils.getPostDetailsData(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<PostDetailsBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//开始请求
                    }

                    @Override
                    public void onNext(BaseResData<PostDetailsBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // 200 is the single success code across this class. Any other value, even
                        // another 2xx, is handed to loadFailure.
                        if (200 == resData.getCode()){
                            loadListener.loadSuccessDetails(resData.getData(), resData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    // Only network, HTTP or deserialisation errors reach here. A well-formed
                    // response with a bad code is handled in onNext instead.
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
     * Fetches the comment list. The payload is typed as PostDetailsCommentBean and goes to
     * loadSuccessCommentList, separate from the details callback, so both loads can share one
     * listener.
     */
    @Override
    public void loadPostDetailsCommentListData(String q, final PostDetailsLoadListener<PostDetailsCommentBean> loadListener) {
        HttpUtils.getPostDetailsCommentListData(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<PostDetailsCommentBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//开始请求
                    }

                    @Override
                    public void onNext(BaseResData<PostDetailsCommentBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()){
                            loadListener.loadSuccessCommentList(resData.getData(), resData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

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
     * Requests the red packet with a raw listener and raw BaseResData. Any data in the response is
     * dropped, and on code 200 only the message reaches loadSuccessRedPacket.
     */
    @Override
    public void loadPostDetailsRedPacketData(String q, final PostDetailsLoadListener loadListener) {
        HttpUtils.getPostDetailsRedPacketData(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//开始请求
                    }

                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        // The server message is forwarded as the only result, so the caller must
                        // take whatever it shows from that text.
                        if (200 == resData.getCode()){
                            loadListener.loadSuccessRedPacket(resData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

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
     * Sends the like request. It handles results the same way as the red-packet request but ends
     * in loadSuccessZan.
     */
    @Override
    public void loadPostDetailsZanData(String q, final PostDetailsLoadListener loadListener) {
        HttpUtils.getPostDetailsZanData(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//开始请求
                    }

                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()){
                            loadListener.loadSuccessZan(resData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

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
     * Submits a comment through getPostDetailsCommentData, not the list endpoint above. Success
     * yields only a message via loadSuccessComment, so a caller that wants the new comment shown
     * must reload the list itself.
     */
    @Override
    public void loadPostDetailsCommentData(String q, final PostDetailsLoadListener loadListener) {
        HttpUtils.getPostDetailsCommentData(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//开始请求
                    }

                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()){
                            loadListener.loadSuccessComment(resData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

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
     * Despite its name, this method sends the follow request through HttpUtils.getUserFollowData.
     * On code 200 it calls the listener method of the same name, loadSuccessFollow.
     */
    @Override
    public void loadSuccessFollow(String q, final  PostDetailsLoadListener loadListener) {
        HttpUtils.getUserFollowData(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();//开始请求
                    }

                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()){
                            loadListener.loadSuccessFollow(resData.getMsg());
                        }else {
                            Log.e(TAG, "false: " + resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    // Like every handler here, it drops e.getMessage() from the user-facing text
                    // and keeps it only in the log.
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
