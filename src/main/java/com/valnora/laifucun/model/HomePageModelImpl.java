/*
 * Fetches home-page resources over HTTP and reports each outcome to a listener the caller
 * supplies. Each public method takes a token and asks HttpUtils for the matching request stream.
 * It runs that request on the RxJava io scheduler and delivers the result on the Android main
 * thread. Every observer follows one protocol. It calls loadStart on subscription, then a success
 * callback when the body's code equals the expected success value. Any other code sends the server
 * message to loadFailure, and a stream error sends a fixed network-error text to
 * loadFailureDialog. The class holds no state besides the log tag, so calls do not depend on one
 * another.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.DongListBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.HomePageAdvBean;
import com.valnora.laifucun.bean.HomePageBean;
import com.valnora.laifucun.bean.HomePageGoodsListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.HomePageNewsListBean;
import com.valnora.laifucun.bean.HomePageNewsTypeBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.TankuangBean;
import com.valnora.laifucun.bean.UpdataApkBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.HomePageLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Each loader builds a fresh anonymous observer, so a listener only receives callbacks for the
 * request it was passed with.
 */
public class HomePageModelImpl implements IHomePageModel {

    /**
     * Log tag shared by every observer in the class; all lifecycle events are logged at error
     * level, whether the outcome is success or failure.
     */
    private static final String TAG = "HomePageModelImpl";

    /**
     * Loads the main home-page payload and hands the HomePageBean, together with the server
     * message, to loadSuccess when the body's code is 200.
     */
    @Override
    public void loadHomePageData(String token, HomePageLoadListener<HomePageBean> loadListener) {
        // subscribeOn moves the network call off the caller's thread, and observeOn makes onNext,
        // onError and onComplete run on the main thread so listeners may touch views; without
        // observeOn those callbacks would arrive on an io thread.
        HttpUtils.getHomePageData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomePageBean>>() {
                    // onStart runs during subscribe, before the request can emit, so loadStart
                    // always precedes any result callback for this request.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    // The branch is chosen by the code field inside the response body, not by the
                    // HTTP status. For example, code 200 calls loadSuccess(data, msg), while any
                    // other code, say 500, passes only msg to loadFailure and drops whatever data
                    // came with it.
                    @Override
                    public void onNext(BaseResData<HomePageBean> baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200==baseResData.getCode()){
                            loadListener.loadSuccess(baseResData.getData(),baseResData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    // Reached when the request or its conversion fails, not when the server
                    // reports a bad code. The listener gets a fixed network-error text, and the
                    // throwable's own message is only logged.
                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: "+t.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    // Only logs, so listeners get no separate end signal; the success, loadFailure
                    // or loadFailureDialog callback is the last one they see for the call.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                });
    }

    /**
     * Same flow as loadHomePageData, but fetches the news list and routes a code-200 body to
     * loadSuccessNewsList. loadStart, loadFailure and loadFailureDialog are the same callbacks for
     * every loader, so a listener shared by several loaders cannot tell from them which request
     * they belong to.
     */
    @Override
    public void loadHomePageListData(String token, HomePageLoadListener<HomePageNewsListBean> loadListener) {
        HttpUtils.getHomePageNewsListData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomePageNewsListBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<HomePageNewsListBean> baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200==baseResData.getCode()){
                            loadListener.loadSuccessNewsList(baseResData.getData(),baseResData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: "+t.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                });
    }

    /**
     * Uses a raw BaseResData and a raw listener, so no payload is read. On code 200 only the
     * server message reaches loadSuccessRedPacket, and any data in the body is ignored.
     */
    @Override
    public void loadHomePageRedPacketData(String token, HomePageLoadListener homePageLoadListener) {
        HttpUtils.getPostDetailsRedPacketData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        homePageLoadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200==baseResData.getCode()){
                            homePageLoadListener.loadSuccessRedPacket(baseResData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+baseResData.getMsg());
                            homePageLoadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: "+t.getMessage());
                        homePageLoadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                });
    }

    /**
     * Fetches the news categories and, on code 200, passes the HomePageNewsTypeBean and message to
     * loadSuccessNewsType.
     */
    @Override
    public void loadHomePageNewsTypeData(String token, HomePageLoadListener<HomePageNewsTypeBean> homePageLoadListener) {
        HttpUtils.getHomePageNewsTypeData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomePageNewsTypeBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        homePageLoadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<HomePageNewsTypeBean> baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200==baseResData.getCode()){
                            homePageLoadListener.loadSuccessNewsType(baseResData.getData(),baseResData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+baseResData.getMsg());
                            homePageLoadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: "+t.getMessage());
                        homePageLoadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                });
    }

    /**
     * Fetches the newer goods list and delivers a HomePageGoodsNewListBean to
     * loadSuccessGoodsNewList; its success test differs from the other loaders in this class.
     */
    @Override
    public void loadHomePageGoodsListData1(String token, HomePageLoadListener<HomePageGoodsNewListBean> homePageLoadListener) {
        HttpUtils.getHomePageGoodsListData1(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomePageGoodsNewListBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        homePageLoadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<HomePageGoodsNewListBean> baseResData) {
                        Log.e(TAG, "onNext: ");
                        // Success here is code 1, so a body carrying code 200 takes the else
                        // branch and reaches loadFailure with its message.
                        if (1==baseResData.getCode()){
                            homePageLoadListener.loadSuccessGoodsNewList(baseResData.getData(),baseResData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+baseResData.getMsg());
                            homePageLoadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: "+t.getMessage());
                        homePageLoadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                });
    }

    /**
     * Fetches guide data and, on code 200, passes the GuideBean and message to loadSuccessGuide.
     */
    @Override
    public void loadHomePageGuideData(String token, HomePageLoadListener<GuideBean> homePageLoadListener) {
        HttpUtils.getHomePageGuideData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<GuideBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        homePageLoadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<GuideBean> baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200==baseResData.getCode()){
                            homePageLoadListener.loadSuccessGuide(baseResData.getData(),baseResData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+baseResData.getMsg());
                            homePageLoadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: "+t.getMessage());
                        homePageLoadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                });
    }

    /**
     * Fetches update information and, on code 200, passes the UpdataApkBean and message to
     * loadSuccessUpdataApk; a network failure produces the same dialog text as every other loader.
     */
    @Override
    public void loadHomePageUpdataApkData(String token, HomePageLoadListener<UpdataApkBean> loadListener) {
        HttpUtils.getHomePageUpdataApkData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<UpdataApkBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<UpdataApkBean> baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200==baseResData.getCode()){
                            loadListener.loadSuccessUpdataApk(baseResData.getData(),baseResData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: "+t.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                });
    }

    /**
     * Fetches advertisement data and, on code 200, passes the HomePageAdvBean and message to
     * loadSuccessAdv.
     */
    @Override
    public void loadHomePageAdvData(String token, HomePageLoadListener<HomePageAdvBean> loadListener) {
        HttpUtils.getHomePageAdvData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<HomePageAdvBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<HomePageAdvBean> baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200==baseResData.getCode()){
                            loadListener.loadSuccessAdv(baseResData.getData(),baseResData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: "+t.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                });
    }

    /**
     * The payload is a List of HomePageGoodsListBean, passed as-is to loadSuccessGoodsList on code
     * 200. Nothing here checks for a null or empty list, so the listener must handle both.
     */
    @Override
    public void loadFudouGoodsListData(String token, HomePageLoadListener<List<HomePageGoodsListBean>> loadListener) {
        HttpUtils.getFudouGoodsListData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<List<HomePageGoodsListBean>>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<List<HomePageGoodsListBean>> baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200==baseResData.getCode()){
                            loadListener.loadSuccessGoodsList(baseResData.getData(),baseResData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: "+t.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                });
    }

    /**
     * Success is reported through a listener method with the same name as this loader,
     * loadMineInforMationData, rather than one with a loadSuccess prefix; it receives the
     * MineInforMationBean and message.
     */
    @Override
    public void loadMineInforMationData(String token, HomePageLoadListener<MineInforMationBean> loadListener) {
        HttpUtils.getMineInforMationData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MineInforMationBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<MineInforMationBean> baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200==baseResData.getCode()){
                            loadListener.loadMineInforMationData(baseResData.getData(),baseResData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: "+t.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                });
    }

    /**
     * Like the red-packet loader, this one uses raw types, so on code 200 only the server message
     * reaches loadNewUserComplete and no payload is read.
     */
    @Override
    public void loadNewUserData(String token, HomePageLoadListener newUserLoadListener) {
        HttpUtils.getNewUserData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        newUserLoadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200==baseResData.getCode()){
                            newUserLoadListener.loadNewUserComplete(baseResData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+baseResData.getMsg());
                            newUserLoadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: "+t.getMessage());
                        newUserLoadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                });
    }

    /**
     * Fetches the list behind DongListBean and, on code 200, passes it and the message to
     * loadDongListComplete.
     */
    @Override
    public void loadDongListData(String token, HomePageLoadListener<DongListBean> loadListener) {
        HttpUtils.getDongListData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<DongListBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        loadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<DongListBean> baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200==baseResData.getCode()){
                            loadListener.loadDongListComplete(baseResData.getData(),baseResData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+baseResData.getMsg());
                            loadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: "+t.getMessage());
                        loadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                });
    }

    /**
     * The model method and the listener's success callback share the name loadTankuangComplete.
     * This one starts the request, and the listener's method receives the TankuangBean when the
     * code is 200.
     */
    @Override
    public void loadTankuangComplete(String token, HomePageLoadListener<TankuangBean> homePageLoadListener) {
        HttpUtils.getTankuangData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<TankuangBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        homePageLoadListener.loadStart();
                    }

                    @Override
                    public void onNext(BaseResData<TankuangBean> baseResData) {
                        Log.e(TAG, "onNext: ");
                        if (200==baseResData.getCode()){
                            homePageLoadListener.loadTankuangComplete(baseResData.getData(),baseResData.getMsg());
                        }else{
                            Log.e(TAG, "false: "+baseResData.getMsg());
                            homePageLoadListener.loadFailure(baseResData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: "+t.getMessage());
                        homePageLoadListener.loadFailureDialog("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                });
    }
}
