/*
 * Bridges the village item release screen to its model. Each request method packs its arguments
 * into a fastjson object, turns it into a JSON string with JsonMananger and hands it to the model,
 * with this object as the callback. The model reports back through the listener methods below,
 * which forward results and errors to the view. Both typed success callbacks close the shared
 * DialogHelper dialog before notifying the view, while the failure callbacks pass the message on
 * without closing it.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.VillageThingReleaseLoadListener;
import com.valnora.laifucun.model.IVillageThingReleaseModel;
import com.valnora.laifucun.model.VillageThingReleaseModelImpl;
import com.valnora.laifucun.view.IVillageThingReleaseView;

/**
 * desc : 村里的物资相关数据
 */

public class VillageThingReleaseVM implements VillageThingReleaseLoadListener {
    private static final String TAG = "VillageThingReleaseVM";
    private Context mContext;
    /**
     * Shared between the requests and loadStart. Every request here sets it to 0, so the view's
     * loadStart always receives 0.
     */
    private int loadType;
    private IVillageThingReleaseModel mMl;
    private IVillageThingReleaseView mView;

    public VillageThingReleaseVM(Context context, IVillageThingReleaseView iView) {
        mContext = context;
        mMl = new VillageThingReleaseModelImpl();
        mView = iView;
    }

    //获取图片上传信息
    public void getQiNiuToken() throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        // The request body is an empty JSON object.
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.getQiNiuTokenData(json, this);
    }

    //提交
    public void submitVillageThingReleaseData(String user_id,String cun_id,String title,String details,String is_range,String photo) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("cun_id", cun_id);
        jsonObject.put("title", title);
        jsonObject.put("details", details);
        jsonObject.put("is_range", is_range);
        // The photo argument is sent under the plural key photos.
        jsonObject.put("photos", photo);
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.getSubmitData(json, this);
    }

    @Override
    public void loadSuccess(Object result, String msg) {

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
    public void loadQiNiuToken(QiNiuBean data, String msg) {
        DialogHelper.getInstance().close();
        mView.loadQiNiuTokenComplete(data, msg);
    }

    @Override
    public void loadSubmitData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadVillageThingReleaseComplete(msg);
    }
}
