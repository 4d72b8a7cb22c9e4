/*
 * Drives the 村长 application screen: fetching an upload token, fetching the application code image
 * data, and submitting the completed form. Each request method sets loadType to 0 and packs its
 * arguments into a fastjson JSONObject. It serialises that object with JsonMananger and passes the
 * string to the model, with this object as listener. Each of the three specific callbacks closes
 * the DialogHelper dialog and then reports to a matching view method. Failures and loadStart pass
 * straight through without closing the dialog.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.VillageHeadApplyCodeBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.VillageHeadApplyLoadListener;
import com.valnora.laifucun.model.IVillageHeadApplyModel;
import com.valnora.laifucun.model.VillageHeadApplyModelImpl;
import com.valnora.laifucun.view.IVillageHeadApplyView;

/**
 * 村长申请界面
 */
public class VillageHeadApplyVM implements VillageHeadApplyLoadListener {
    private static final String TAG = VillageHeadApplyVM.class.getSimpleName();
    private Context mContext;
    private IVillageHeadApplyView mView;
    private IVillageHeadApplyModel mMl;
    private int loadType;

    public VillageHeadApplyVM(Context context, IVillageHeadApplyView view) {
        this.mContext = context;
        this.mMl = new VillageHeadApplyModelImpl();
        this.mView = view;
    }


    /**
     * Sends an empty JSON body; the token comes back through loadQiNiuToken.
     */
    public void getQiNiuToken() throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        String param = JsonMananger.beanToJson(obj);
        mMl.getQiNiuTokenData(param, this);
    }

    /**
     * Sends only user_id; the result returns as a VillageHeadApplyCodeBean in
     * loadVillageHeadApplyComplete.
     */
    public void getVillageHeadApplyCodeImgData(String uid) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", uid);
        String param = JsonMananger.beanToJson(obj);
        mMl.loadVillageHeadApplyCodeData(param, this);
    }


    /**
     * Every argument is sent as a string under a key spelled like its parameter name. Renaming a
     * parameter does not change what is sent, but editing a key string does. No argument is
     * checked here before sending, and the reply arrives in loadSubmitData.
     */
    public void getVillageHeadApplySubmitData(String user_id, String prive_id, String city_id, String area_id, String region_id, String cun_id, String address,
                                              String service_name, String mobile, String age, String sex, String mt, String yyzz_photo, String sn1, String sn2, String sn3, String yan, String education) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("prive_id", prive_id);
        obj.put("city_id", city_id);
        obj.put("area_id", area_id);
        obj.put("region_id", region_id);
        obj.put("cun_id", cun_id);
        obj.put("address", address);
        obj.put("service_name", service_name);
        obj.put("mobile", mobile);
        obj.put("age", age);
        obj.put("sex", sex);
        obj.put("mt", mt);
        obj.put("sn1", sn1);
        obj.put("sn2", sn2);
        obj.put("sn3", sn3);
        obj.put("yyzz_photo", yyzz_photo);

        obj.put("yan", yan);
        obj.put("education", education);

        String param = JsonMananger.beanToJson(obj);
        mMl.loadSubmitData(param, this);
    }

    @Override
    public void loadSuccess(Object obj, String msg) {

    }

    @Override
    public void loadFailure(String msg) {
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
    public void loadQiNiuToken(QiNiuBean bean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadQiNiuTokenComplete(bean, msg);
    }

    @Override
    public void loadVillageHeadApplyComplete(VillageHeadApplyCodeBean bean) {
        DialogHelper.getInstance().close();
        mView.loadVillageHeadApplyComplete(bean);
    }

    @Override
    public void loadSubmitData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadSubmitComplete(msg);
    }
}
