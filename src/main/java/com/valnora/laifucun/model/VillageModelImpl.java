/*
 * Backs the village screen with six network calls: lists of village items, people and outside
 * items, the user's village details, the group list and a follow action. Every method subscribes
 * to an HttpUtils observable on the IO scheduler, observes on the Android main thread, and calls
 * loadStart when the subscription begins. Response code 200 selects a method-specific success
 * callback on the shared VillageListLoadListener, loadMyVillageDetailsData also treats 401
 * separately, other codes go to loadFailure, and stream errors go to loadFailureDialog with a
 * fixed message. Only the static log tag is shared, so calls do not depend on one another.
 */
package com.valnora.laifucun.model;

import android.util.Log;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.CommunityGroupApplicantEntityListBean;
import com.valnora.laifucun.bean.MyVillageDetailsBean;
import com.valnora.laifucun.bean.VillageListBean;
import com.valnora.laifucun.bean.VillageOtherListBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.VillageListLoadListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 *  村界面model层-具体实现
 */
public class VillageModelImpl implements IVillageModel {

    /**
     * All log calls, including routine onNext and onComplete events, use this tag at error level.
     */
    private static final String TAG = "VillageModelImpl";

    /**
     * 获取乡村事列表
     */
    @Override
    public void loadVillageListData(String strParam, VillageListLoadListener<VillageListBean> loadListener) {
        // Results are observed on the main thread so that loadSuccessVillageList can update views
        // directly.
        HttpUtils.getVillageThingListData(strParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<VillageListBean>>() {
                    @Override
                    public void onNext(BaseResData<VillageListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // Code 200 passes the VillageListBean and message to
                        // loadSuccessVillageList; any other code, such as 500, passes only the
                        // message to loadFailure.
                        if (200 == resData.getCode()){
                            loadListener.loadSuccessVillageList(resData.getData(),resData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This branch handles failures with no usable response, so the exception
                        // text is logged and a fixed message is shown instead.
                        Log.e(TAG, "onError: "+e.getMessage());
                        loadListener.loadFailureDialog("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        // Runs at subscription, before onNext or onError, so loadStart always
                        // comes first.
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * 获取村里人列表
     */
    @Override
    public void loadVillageCharacterListData(String strParam, VillageListLoadListener<VillageListBean> loadListener) {
        // The request goes through HttpUtils.getVillageThingListData, and a 200 result is
        // delivered to loadSuccessVillageCharacterList.
        HttpUtils.getVillageThingListData(strParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<VillageListBean>>() {
                    @Override
                    public void onNext(BaseResData<VillageListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()){
                            // The bean and message are passed through as received; the listener
                            // decides how to show them.
                            loadListener.loadSuccessVillageCharacterList(resData.getData(),resData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
                        loadListener.loadFailureDialog("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        // loadStart is called at subscription for this list as well.
                        loadListener.loadStart();
                    }
                });
    }

    /**
     * 获取乡内外列表
     */
    @Override
    public void loadVillageOtherListData(String strParam, VillageListLoadListener<VillageOtherListBean> loadListener) {
        // Uses a separate HttpUtils call and its own bean type, VillageOtherListBean, with the
        // same code-200 check.
        HttpUtils.getVillageOtherListData(strParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<VillageOtherListBean>>() {
                    @Override
                    public void onNext(BaseResData<VillageOtherListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()){
                            // Code 200 passes data and message to loadSuccessVillageOtherList;
                            // other codes fall through to loadFailure.
                            loadListener.loadSuccessVillageOtherList(resData.getData(),resData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
                        loadListener.loadFailureDialog("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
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
     * 获取我村详情数据
     */
    @Override
    public void loadMyVillageDetailsData(String cunId, VillageListLoadListener<MyVillageDetailsBean> villageListLoadListener) {
        // The request takes only the village id; results arrive on the main thread, like the other
        // calls.
        HttpUtils.getMyVillageDetailsData(cunId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<MyVillageDetailsBean>>() {
                    @Override
                    public void onNext(BaseResData<MyVillageDetailsBean> resData) {
                        Log.e(TAG, "onNext: ");
                        // The code picks one of three callbacks: 200 gives
                        // loadSuccessMyVillageDetails with data and message, 401 gives
                        // loadFailureGotoCunAddrs with the message, and any other value, such as
                        // 500, gives loadFailure.
                        if (200 == resData.getCode()){
                            villageListLoadListener.loadSuccessMyVillageDetails(resData.getData(),resData.getMsg());
                        }else if (401 == resData.getCode()){
                            villageListLoadListener.loadFailureGotoCunAddrs(resData.getMsg());
                        }
                        else {
                            Log.e(TAG, "false: "+resData.getMsg());
                            villageListLoadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
                        // Stream errors are shown with a fixed message, separately from the 401
                        // and other-code branches.
                        villageListLoadListener.loadFailureDialog("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        villageListLoadListener.loadStart();
                    }
                });
    }

    /**
     * 获取本村团信息列表
     */
    @Override
    public void getListBencunData(String strParam, VillageListLoadListener<CommunityGroupApplicantEntityListBean> loadListener) {
        // Requests the group list through getCommunityGroupListData; a 200 result goes to
        // loadVillageTuanListData.
        HttpUtils.getCommunityGroupListData(strParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData<CommunityGroupApplicantEntityListBean>>() {
                    @Override
                    public void onNext(BaseResData<CommunityGroupApplicantEntityListBean> resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()){
                            loadListener.loadVillageTuanListData(resData.getData(),resData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+resData.getMsg());
                            // Non-200 codes report the server message through loadFailure, as in
                            // the other methods.
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
                        loadListener.loadFailureDialog("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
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

    @Override
    public void loadSuccessFollow(String strParam, VillageListLoadListener loadListener) {
        // The listener and observer are raw here, and only the code and message of the follow
        // response are read.
        HttpUtils.getUserFollowData(strParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData resData) {
                        Log.e(TAG, "onNext: ");
                        if (200 == resData.getCode()){
                            // Code 200 reports success through loadSuccessFollow with the server
                            // message; no payload is passed.
                            loadListener.loadSuccessFollow(resData.getMsg());
                        }else {
                            Log.e(TAG, "false: "+resData.getMsg());
                            loadListener.loadFailure(resData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
                        // As in the other calls, the user sees a fixed message while the exception
                        // text goes only to the log.
                        loadListener.loadFailureDialog("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.e(TAG, "onStart: ");
                        // loadStart runs at subscription, before the follow result arrives.
                        loadListener.loadStart();
                    }
                });
    }
}
