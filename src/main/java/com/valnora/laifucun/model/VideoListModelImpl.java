/*
 * Wraps server requests behind IVideoListModel. Each public method asks HttpUtils for an
 * Observable of a BaseResData response, runs that request on the RxJava io scheduler, and hands
 * the outcome to the caller's VideoListLoadListener on the Android main thread. Nearly every
 * method splits the result three ways: code 200 goes to a method-specific success callback, any
 * other code goes to loadFailure with the server message, and a stream error goes to
 * loadFailureDialog with one fixed text. The only field is the log tag, so calls are independent,
 * may overlap, and report back in whatever order their responses finish.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.DaojishiBean;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.VideoListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Callers can share one instance or create one per screen, because no method reads or writes
 * instance state. Each method returns as soon as it has subscribed. Results reach the listener
 * later through its callbacks, never as a return value.
 */
public class VideoListModelImpl implements IVideoListModel {
    /**
     * Every log line in this class uses this tag at error level, including normal lifecycle
     * events. Filtering logcat on it shows each request's onStart, onNext, onComplete or onError
     * in sequence.
     */
    private static final String TAG = "VideoListModelImpl";

    /**
     * Fetches a HomeNewTongchengListBean for the given id. Four sibling methods below
     * (getListByIdData, getListByUserHomeDongtaiData, getListByUserHomeCangZanData,
     * getListByContentRankingData) report through the same loadListData callback. A listener
     * shared between them cannot tell from the callback alone which request produced the data.
     */
    @Override
    public void getListData(String id, VideoListLoadListener<HomeNewTongchengListBean> loadListener) {
        // subscribeOn moves the HttpUtils request onto the io thread pool, so the main thread is
        // not blocked while it waits. observeOn then switches every observer callback back to the
        // main thread, which lets the listener touch views directly. Without observeOn, the
        // listener would be called on an io thread.
        HttpUtils.getVideoListJingXuanData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomeNewTongchengListBean>>() {
                    // Runs once for each emitted response. The code field inside the body, not the
                    // transport succeeding, decides which listener callback runs.
                    @Override
                    public void onNext(BaseResData<HomeNewTongchengListBean> homeNewTongchengListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        // Example: a body with code 200 calls loadListData with getData() and
                        // getMsg(). A body with code 500, or any value other than 200, never reads
                        // getData() and calls loadFailure with getMsg() instead.
                        if (200 == homeNewTongchengListBeanBaseResData.getCode()) {
                            // The server message travels with the data, so the listener can show
                            // the server's text on success as well. getData() is forwarded exactly
                            // as received.
                            loadListener.loadListData(homeNewTongchengListBeanBaseResData.getData(),homeNewTongchengListBeanBaseResData.getMsg());
                        }else {
                            // The server message is logged before the listener is told, so the log
                            // keeps it even if the listener discards it.
                            Log.e(TAG, "false: "+homeNewTongchengListBeanBaseResData.getMsg() );
                            loadListener.loadFailure(homeNewTongchengListBeanBaseResData.getMsg());
                        }
                    }

                    // Reached for any Throwable the Observable signals instead of a response.
                    // Under the Observable contract, neither onNext nor onComplete follows it.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        // Only the exception message is logged. The listener gets the same fixed
                        // text whatever the cause, and through loadFailureDialog rather than
                        // loadFailure, so the UI can treat stream errors apart from
                        // server-reported failures.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the response has been handled in onNext and only logs. Any
                        // end-of-loading work, such as hiding a progress indicator, has to happen
                        // in the listener's success or failure callbacks.
                        Log.e(TAG, "onComplete: " );
                    }

                    @Override
                    protected void onStart() {
                        // DisposableObserver calls onStart once, when the subscription is
                        // established and before any response arrives. Calling super first keeps
                        // the base class behaviour intact.
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }
                });
    }

    /**
     * Follows the same flow as getListData but requests through HttpUtils.getVideoListByIdData.
     * The threading, the 200 check, both failure paths and the fixed error text all match it, so a
     * change to one handler usually needs the same change in each sibling.
     */
    @Override
    public void getListByIdData(String id, VideoListLoadListener<HomeNewTongchengListBean> loadListener) {
        HttpUtils.getVideoListByIdData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomeNewTongchengListBean>>() {
                    @Override
                    public void onNext(BaseResData<HomeNewTongchengListBean> homeNewTongchengListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        // Only code 200 counts as success. Any other value, including other 2xx
                        // codes, is routed to loadFailure.
                        if (200 == homeNewTongchengListBeanBaseResData.getCode()) {
                            loadListener.loadListData(homeNewTongchengListBeanBaseResData.getData(),homeNewTongchengListBeanBaseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+homeNewTongchengListBeanBaseResData.getMsg() );
                            loadListener.loadFailure(homeNewTongchengListBeanBaseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        // The fixed error text is duplicated in every onError of this class.
                        // Changing the wording means editing each copy.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }
                });
    }

    /**
     * Requests HttpUtils.getVideoListByUserHomeDongtaiData for the id and reports through
     * loadListData or loadFailure exactly like getListData. The id string is passed to HttpUtils
     * unchanged, with no validation here.
     */
    @Override
    public void getListByUserHomeDongtaiData(String id, VideoListLoadListener<HomeNewTongchengListBean> loadListener) {
        HttpUtils.getVideoListByUserHomeDongtaiData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomeNewTongchengListBean>>() {
                    @Override
                    public void onNext(BaseResData<HomeNewTongchengListBean> homeNewTongchengListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == homeNewTongchengListBeanBaseResData.getCode()) {
                            // The same listener method as the other list requests receives this
                            // result. A caller that issues several list requests at once gets
                            // whichever response arrives first.
                            loadListener.loadListData(homeNewTongchengListBeanBaseResData.getData(),homeNewTongchengListBeanBaseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+homeNewTongchengListBeanBaseResData.getMsg() );
                            loadListener.loadFailure(homeNewTongchengListBeanBaseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }
                });
    }

    /**
     * Requests HttpUtils.getListByUserHomeCangZanData for the id. The success, failure and error
     * handling is the same three-way split used by the other HomeNewTongchengListBean requests.
     */
    @Override
    public void getListByUserHomeCangZanData(String id, VideoListLoadListener<HomeNewTongchengListBean> loadListener) {
        HttpUtils.getListByUserHomeCangZanData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomeNewTongchengListBean>>() {
                    @Override
                    public void onNext(BaseResData<HomeNewTongchengListBean> homeNewTongchengListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == homeNewTongchengListBeanBaseResData.getCode()) {
                            loadListener.loadListData(homeNewTongchengListBeanBaseResData.getData(),homeNewTongchengListBeanBaseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+homeNewTongchengListBeanBaseResData.getMsg() );
                            loadListener.loadFailure(homeNewTongchengListBeanBaseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        // A failed stream here produces the same dialog text as in every other
                        // method, so the UI cannot tell which request failed from the message
                        // alone.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }
                });
    }

    /**
     * Requests HttpUtils.getListByContentRankingData for the id. Its results are delivered through
     * loadListData like the other list requests.
     */
    @Override
    public void getListByContentRankingData(String id, VideoListLoadListener<HomeNewTongchengListBean> loadListener) {
        HttpUtils.getListByContentRankingData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomeNewTongchengListBean>>() {
                    @Override
                    public void onNext(BaseResData<HomeNewTongchengListBean> homeNewTongchengListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == homeNewTongchengListBeanBaseResData.getCode()) {
                            loadListener.loadListData(homeNewTongchengListBeanBaseResData.getData(),homeNewTongchengListBeanBaseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+homeNewTongchengListBeanBaseResData.getMsg() );
                            loadListener.loadFailure(homeNewTongchengListBeanBaseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }
                });
    }

    /**
     * Sends a request keyed by id and reports only a message. The observer uses the raw
     * BaseResData type and never reads getData(), so on code 200 loadZanData receives just
     * getMsg().
     */
    @Override
    public void getZanData(String id, VideoListLoadListener loadListener) {
        HttpUtils.getMegaphoneZanData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG, "onNext: ");
                        // With the raw type, getCode() and getMsg() are still available, and they
                        // are all this handler needs.
                        if (200 == baseResData.getCode()) {
                            loadListener.loadZanData(baseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+baseResData.getMsg() );
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }
                });
    }

    /**
     * On code 200 the server message goes to the listener's loadCangData. The failure and error
     * paths are the same as in getZanData, so the two outcomes differ only in which success
     * callback fires.
     */
    @Override
    public void loadCangData(String id, VideoListLoadListener loadListener) {
        HttpUtils.getMegaphoneZanData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == baseResData.getCode()) {
                            loadListener.loadCangData(baseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+baseResData.getMsg() );
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }
                });
    }

    /**
     * Sends the id through HttpUtils.getMegaphoneCommentData. On code 200 only getMsg() reaches
     * loadCommentData, and any payload in the response is not read.
     */
    @Override
    public void getCommentData(String id, VideoListLoadListener loadListener) {
        HttpUtils.getMegaphoneCommentData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == baseResData.getCode()) {
                            loadListener.loadCommentData(baseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+baseResData.getMsg() );
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }
                });
    }

    /**
     * Typed to MegaphoneCommentListBean, so on code 200 loadMsgListData receives the parsed data
     * and the message. getMsgListByHuifuData at the end of the class delivers to this same
     * callback.
     */
    @Override
    public void getMsgListData(String id, VideoListLoadListener<MegaphoneCommentListBean> loadListener) {
        HttpUtils.getMegaphoneCommentListData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MegaphoneCommentListBean>>() {
                    @Override
                    public void onNext(BaseResData<MegaphoneCommentListBean> megaphoneCommentListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == megaphoneCommentListBeanBaseResData.getCode()) {
                            loadListener.loadMsgListData(megaphoneCommentListBeanBaseResData.getData(),megaphoneCommentListBeanBaseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+megaphoneCommentListBeanBaseResData.getMsg() );
                            loadListener.loadFailure(megaphoneCommentListBeanBaseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }
                });
    }

    /**
     * Requests HttpUtils.getUserFollowData for the id. The success callback is loadGuanData, not
     * one named after this method, so trace follow results through loadGuanData.
     */
    @Override
    public void loadSuccessFollow(String id, VideoListLoadListener loadListener) {
        HttpUtils.getUserFollowData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == baseResData.getCode()) {
                            // Only the message is passed on. Any follow state the server returns
                            // in the body is not read here.
                            loadListener.loadGuanData(baseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+baseResData.getMsg() );
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }
                });
    }

    /**
     * Requests HttpUtils.getImageTextDetailsNoLikeData for the id. On code 200 the message goes to
     * loadNoLikeData, and the failure paths match the other message-only methods.
     */
    @Override
    public void loadNoLikeData(String id, VideoListLoadListener loadListener) {
        HttpUtils.getImageTextDetailsNoLikeData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == baseResData.getCode()) {
                            loadListener.loadNoLikeData(baseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+baseResData.getMsg() );
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }
                });
    }

    /**
     * Takes a token instead of an id and passes it unchanged to HttpUtils.getShareGxData. A
     * successful call leaves its trace only in the onNext and onComplete log lines.
     */
    @Override
    public void loadShareData(String token, VideoListLoadListener loadListener) {
        HttpUtils.getShareGxData(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG, "onNext: ");
                        // Only failures are reported back
                        if (200 != baseResData.getCode()) {
                            Log.e(TAG, "false: "+baseResData.getMsg() );
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        // Stream errors still reach the listener here. This and the non-200 branch
                        // are the only two listener calls this method can make.
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }
                });
    }

    /**
     * Typed to PreferredStoreMyShopBean. On code 200, loadShopData receives the parsed shop data
     * together with the server message.
     */
    @Override
    public void loadShopData(String id, VideoListLoadListener<PreferredStoreMyShopBean> loadListener) {
        HttpUtils.getImageTextDetailsShopData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<PreferredStoreMyShopBean>>() {
                    @Override
                    public void onNext(BaseResData<PreferredStoreMyShopBean> baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == baseResData.getCode()) {
                            // Data and message are forwarded together, mirroring loadListData. No
                            // check on the data is made before handing it over.
                            loadListener.loadShopData(baseResData.getData(), baseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+baseResData.getMsg() );
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }
                });
    }

    /**
     * Typed to DaojishiBean. On code 200, loadDaojishiData receives the parsed data and message;
     * any other code goes to loadFailure.
     */
    @Override
    public void loadDaojishiData(String id, VideoListLoadListener<DaojishiBean> loadListener) {
        HttpUtils.getImageTextDetailsDaojishiData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<DaojishiBean>>() {
                    @Override
                    public void onNext(BaseResData<DaojishiBean> baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == baseResData.getCode()) {
                            // The DaojishiBean object is passed on as received. How it is used,
                            // such as driving a countdown display, is decided by the listener.
                            loadListener.loadDaojishiData(baseResData.getData(), baseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+baseResData.getMsg() );
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }
                });
    }

    /**
     * Requests HttpUtils.getImageTextDetailsPingDelData for the id. On code 200 only the message
     * reaches loadDelPingData.
     */
    @Override
    public void loadDelPingData(String id, VideoListLoadListener loadListener) {
        HttpUtils.getImageTextDetailsPingDelData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == baseResData.getCode()) {
                            loadListener.loadDelPingData(baseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+baseResData.getMsg() );
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }
                });
    }

    /**
     * Requests HttpUtils.getImageTextDetailsEndBoData for the id. On code 200 the message goes to
     * loadEndBoData, and other codes and stream errors go to the shared failure callbacks.
     */
    @Override
    public void loadEndBoData(String id, VideoListLoadListener loadListener) {
        HttpUtils.getImageTextDetailsEndBoData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == baseResData.getCode()) {
                            loadListener.loadEndBoData(baseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+baseResData.getMsg() );
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }
                });
    }

    /**
     * Unlike the other methods, the argument is named requestData. It is passed to
     * HttpUtils.getMegaphoneZanPingData without being parsed or changed here. On code 200 the
     * message goes to loadZanPingData.
     */
    @Override
    public void getZanPingData(String requestData, VideoListLoadListener loadListener) {
        HttpUtils.getMegaphoneZanPingData(requestData).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == baseResData.getCode()) {
                            loadListener.loadZanPingData(baseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+baseResData.getMsg() );
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }
                });
    }

    /**
     * Requests HttpUtils.getMegaphoneCommentByHuifuListData for the id. It delivers to
     * loadMsgListData, the same callback as getMsgListData, so a listener that loads both lists
     * needs its own record of which request it made.
     */
    @Override
    public void getMsgListByHuifuData(String id, VideoListLoadListener<MegaphoneCommentListBean> loadListener) {
        HttpUtils.getMegaphoneCommentByHuifuListData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MegaphoneCommentListBean>>() {
                    @Override
                    public void onNext(BaseResData<MegaphoneCommentListBean> megaphoneCommentListBeanBaseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == megaphoneCommentListBeanBaseResData.getCode()) {
                            // Parsed MegaphoneCommentListBean data and the message are forwarded
                            // together. A non-200 code instead sends only the message to
                            // loadFailure.
                            loadListener.loadMsgListData(megaphoneCommentListBeanBaseResData.getData(),megaphoneCommentListBeanBaseResData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+megaphoneCommentListBeanBaseResData.getMsg() );
                            loadListener.loadFailure(megaphoneCommentListBeanBaseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: " );
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: " );
                    }
                });
    }
}
