/*
 * Serves the village screens: the user's own village details, two village lists told apart by
 * type_id, other village entries, a paged list of people, and a request naming a second user.
 * Every request sets loadType to 0, wraps its arguments in a fastjson object, serializes it with
 * JsonMananger and calls the model with this object as the VillageListLoadListener. Each typed
 * success callback closes the DialogHelper dialog and forwards the data to the matching view
 * method. Failures and loadStart go to the view directly. Two pairs of request methods share one
 * model call each and differ only in the fields they send.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.CommunityGroupApplicantEntityListBean;
import com.valnora.laifucun.bean.MyVillageDetailsBean;
import com.valnora.laifucun.bean.VillageListBean;
import com.valnora.laifucun.bean.VillageOtherListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.VillageListLoadListener;
import com.valnora.laifucun.model.IVillageModel;
import com.valnora.laifucun.model.VillageModelImpl;
import com.valnora.laifucun.view.IVillageView;

/**
 * desc : 村的相关数据
 */

public class VillageVM implements VillageListLoadListener {
    private static final String TAG = "VillageVM";
    private Context mContext;
    /**
     * Written by every request method, always as 0, and read only by loadStart, which hands it to
     * the view.
     */
    private int loadType;
    private IVillageModel mMl;
    private IVillageView mView;

    public VillageVM(Context context, IVillageView iView) {
        mContext = context;
        mMl = new VillageModelImpl();
        mView = iView;
    }

    //本村
    public void getMyVillageDetailsData(String id) throws HttpException {
        // This body carries only user_id. getMyVillageDetailsData1 calls the same model method
        // with cun_id added, so the view cannot tell the two requests apart by the callback alone.
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", id);
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.loadMyVillageDetailsData(json, this);
    }

    //本村
    public void getMyVillageDetailsData1(String id,String cuns) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", id);
        jsonObject.put("cun_id", cuns);
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.loadMyVillageDetailsData(json, this);
    }

    //物品交换详情
    public void getVillageThingListData(String id,String s_id, String p) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", id);
        jsonObject.put("cun_id", s_id);
        jsonObject.put("p", p);
        // The two list request bodies differ only in type_id: "0" here and "1" in
        // getVillageCharacterListData. Each list still goes through its own model method.
        jsonObject.put("type_id", "0");
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.loadVillageListData(json, this);
    }

    //乡风评议详情
    public void getVillageCharacterListData(String id,String s_id, String p) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", id);
        jsonObject.put("cun_id", s_id);
        jsonObject.put("p", p);
        jsonObject.put("type_id", "1");
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.loadVillageCharacterListData(json, this);
    }

    //村其他简介
    public void getVillageOtherListData(String id,String s_id, String p) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", id);
        jsonObject.put("cun_id", s_id);
        jsonObject.put("p", p);
        // Unlike the two lists above, this body has no type_id.
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.loadVillageOtherListData(json, this);
    }

    //获取本村的附近的人
    public void getListBenCun(String id,String p) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", id);
        // Only user_id and p are sent. getListBenCun1 adds cun_id and reuses the same model call.
        jsonObject.put("p", p);
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.getListBencunData(json, this);
    }

    //附近的人
    public void getListBenCun1(String id,String p,String type) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", id);
        jsonObject.put("p", p);
        // The parameter named type is sent under the key cun_id.
        jsonObject.put("cun_id", type);
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.getListBencunData(json, this);
    }

    //关注
    public void getUserFollow(String id,String b_user_id) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", id);
        jsonObject.put("b_user_id", b_user_id);
        // type_id is fixed to "2", and b_user_id is passed through from the caller next to the
        // requesting user_id.
        jsonObject.put("type_id", "2");
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.loadSuccessFollow(json, this);
    }

    @Override
    public void loadSuccess(Object result, String msg) {

    }

    @Override
    public void loadFailure(String msg) {
        // Failure callbacks do not close the DialogHelper dialog; only the typed success callbacks
        // do.
        mView.loadFailure(msg);
    }

    @Override
    public void loadFailureDialog(String msg) {
        mView.loadFailureDialog(msg);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFailureGotoCunAddrs(String msg) {
        // This callback closes the dialog and then hands the message to the view's
        // loadGotoCunAddrsComplete, as the success callbacks do.
        DialogHelper.getInstance().close();
        mView.loadGotoCunAddrsComplete(msg);
    }

    @Override
    public void loadSuccessVillageList(VillageListBean result, String msg) {
        DialogHelper.getInstance().close();
        mView.loadVillageListComplete(result);
    }

    @Override
    public void loadSuccessVillageCharacterList(VillageListBean result, String msg) {
        DialogHelper.getInstance().close();
        mView.loadVillageCharacterListComplete(result);
    }

    @Override
    public void loadSuccessVillageOtherList(VillageOtherListBean result, String msg) {
        DialogHelper.getInstance().close();
        mView.loadVillageOtherListComplete(result);
    }

    @Override
    public void loadSuccessMyVillageDetails(MyVillageDetailsBean result, String msg) {
        DialogHelper.getInstance().close();
        mView.loadMyVillageDetailsComplete(result);
    }

    @Override
    public void loadVillageTuanListData(CommunityGroupApplicantEntityListBean data, String msg) {
        DialogHelper.getInstance().close();
        // Both data and message are forwarded, unlike the list callbacks above, which pass only
        // the result.
        mView.loadVillageTuanListData(data,msg);
    }

    //关注
    @Override
    public void loadSuccessFollow(String msg) {
        DialogHelper.getInstance().close();
        mView.loadSuccessFollow(msg);
    }
}
