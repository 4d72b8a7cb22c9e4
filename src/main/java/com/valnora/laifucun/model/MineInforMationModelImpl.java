/*
 * Requests several kinds of personal-account data and passes each result to a listener that the
 * caller supplies. Each public method sends its JSON string to a matching HttpUtils call. That
 * request runs on the RxJava IO scheduler, and its results arrive on the Android main thread. The
 * listener first hears loadStart. A response with code 200 then goes to a method-specific success
 * callback with the payload and message, and any other code goes to loadFailure with the server
 * message. A stream error goes to loadFailureDialog with a fixed network-error text. This class
 * keeps no state between calls beyond the log tag.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.AddsBean;
import com.valnora.laifucun.bean.CunStationBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.MineMoreBean;
import com.valnora.laifucun.bean.OrderCountBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.MineInforMationLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MineInforMationModelImpl implements IMineInforMationModel {

    /**
     * Log tag for every entry the observers below write. All of them log at error level, even
     * normal progress such as onStart and onComplete.
     */
    private static final String TAG="MineInforMationModelImpl";

    /**
     * Loads the profile data by passing jsonString unchanged to HttpUtils.getMineInforMationData.
     * On code 200 the listener receives loadMineInforMationData with the payload and the server
     * message.
     */
    @Override
    public void loadMineInforMationData(String jsonString, final MineInforMationLoadListener<MineInforMationBean> loadListener) {

        // subscribeOn moves the network call off the caller's thread onto the IO pool. observeOn
        // delivers onNext, onError and onComplete on the main thread so the listener may touch
        // views; without it the listener would be called from a background thread.
        HttpUtils.getMineInforMationData(jsonString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MineInforMationBean>>() {
                    // A non-200 business code still arrives here as a normal value, not as an
                    // error, so the code check below is the only thing that separates success from
                    // a failure the server reports.
                    @Override
                    public void onNext(BaseResData<MineInforMationBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Only exactly 200 counts as success. For example, code 500 with msg "x"
                        // leads to loadFailure("x"), and the data is never read.
                        if(200==resData.getCode()){//请求成功
                            loadListener.loadMineInforMationData(resData.getData(),resData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    // Reached on transport or parsing failures rather than on server codes. The
                    // exception text is only logged and the listener gets a fixed message, so no
                    // server msg reaches it on this path.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    // Only logs. The listener gets no completion call, so the last thing it hears
                    // is the success, loadFailure or loadFailureDialog call.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    // Runs once when subscribe() attaches the observer, before any response can
                    // arrive, so loadStart comes before the result callbacks for this request.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }
                });

    }

    /**
     * Fetches the QiNiuBean payload through the same subscribe, code-check and error path as the
     * profile load.
     */
    @Override
    public void getQiNiuTokenData(String jsonString, final MineInforMationLoadListener<QiNiuBean> loadListener) {
        HttpUtils.getQiNiuTokenData(jsonString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<QiNiuBean>>() {
                    @Override
                    public void onNext(BaseResData<QiNiuBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if(200==resData.getCode()){//请求成功
                            // The payload goes to loadQiNiuTokenData without a null check, so a
                            // 200 response that carries no data reaches the listener as null.
                            loadListener.loadQiNiuTokenData(resData.getData(),resData.getMsg());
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

    /**
     * Submits the profile data. The listener and the response are raw types, so no payload type is
     * checked, and on success only the message is used.
     */
    @Override
    public void getSubmitData(String jsonString, final MineInforMationLoadListener loadListener) {
        HttpUtils.submitMineInforMationData(jsonString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if(200==resData.getCode()){//请求成功
                          // On 200 any response data is ignored, and the caller learns only the
                          // server message through loadSubmitData.
                          loadListener.loadSubmitData(resData.getMsg());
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

    /**
     * Loads the CunStationBean payload. On success it goes to loadCunStationComplete with the
     * server message.
     */
    @Override
    public void getCunStation(String jsonString, final MineInforMationLoadListener<CunStationBean> loadListener) {
        HttpUtils.getCunStationData(jsonString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<CunStationBean>>() {
                    @Override
                    public void onNext(BaseResData<CunStationBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if(200==resData.getCode()){//请求成功
                            loadListener.loadCunStationComplete(resData.getData(),resData.getMsg());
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

    /**
     * Loads the OrderCountBean and reports success through loadOrderCountComplete. Each call
     * subscribes anew, so two calls send two requests. The listener may then get two loadStart
     * calls before either result, with the results in whatever order the responses return.
     */
    @Override
    public void getOrderCount(String jsonString, final MineInforMationLoadListener<OrderCountBean> loadListener) {
        HttpUtils.getOrderCountData(jsonString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<OrderCountBean>>() {
                    @Override
                    public void onNext(BaseResData<OrderCountBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if(200==resData.getCode()){//请求成功
                            loadListener.loadOrderCountComplete(resData.getData(),resData.getMsg());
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

    /**
     * Loads the AddsBean payload. On success it goes to loadAddsSuccess.
     */
    @Override
    public void getAdds(String jsonString, final MineInforMationLoadListener<AddsBean> loadListener) {
        HttpUtils.getAddsData(jsonString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<AddsBean>>() {
                    @Override
                    public void onNext(BaseResData<AddsBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if(200==resData.getCode()){//请求成功
                            loadListener.loadAddsSuccess(resData.getData(),resData.getMsg());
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

    /**
     * Loads the MineMoreBean payload. On success it goes to loadMore.
     */
    @Override
    public void getMore(String jsonString, final MineInforMationLoadListener<MineMoreBean> loadListener) {
        HttpUtils.getMoreData(jsonString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MineMoreBean>>() {
                    @Override
                    public void onNext(BaseResData<MineMoreBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if(200==resData.getCode()){//请求成功
                            loadListener.loadMore(resData.getData(),resData.getMsg());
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

    /**
     * Loads the GuideBean payload and reports it through loadSuccessGuide. Its failures use the
     * same loadFailure and loadFailureDialog calls as every other method here, so a shared
     * listener cannot tell from those calls which request failed.
     */
    @Override
    public void loadHomePageGuideData(String jsonString, final MineInforMationLoadListener<GuideBean> loadListener) {


        HttpUtils.getHomePageGuideData(jsonString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<GuideBean>>() {
                    @Override
                    public void onNext(BaseResData<GuideBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if(200==resData.getCode()){//请求成功
                            loadListener.loadSuccessGuide(resData.getData(),resData.getMsg());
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
