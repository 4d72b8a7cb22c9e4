/*
 * Loads a page of the village item list for the view. getVillageThingListData builds a JSON body
 * and passes it to the model with this object as listener, and the model answers through the
 * BaseLoadListener callbacks. On success the shared dialog is closed and the result is handed to
 * the view; failures go straight to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.VillageListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IVillageThingModel;
import com.valnora.laifucun.model.VillageThingModelImpl;
import com.valnora.laifucun.view.IVillageThingView;

public class VillageThingVM implements BaseLoadListener {
    private static final String TAG = "VillageThingVM";
    private Context mContext;
    private int loadType;
    private IVillageThingModel mMl;
    private IVillageThingView mView;

    public VillageThingVM(Context context, IVillageThingView iView) {
        mContext = context;
        mMl = new VillageThingModelImpl();
        mView = iView;
    }

    public void getVillageThingListData(String id,String s_id, String p) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", id);
        jsonObject.put("cun_id", s_id);
        jsonObject.put("p", p);
        // type_id is fixed to "0" for this list, while VillageVM's getVillageCharacterListData
        // sends "1".
        jsonObject.put("type_id", "0");
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.loadVillageListData(json, this);
    }


    @Override
    public void loadSuccess(Object result, String msg) {
        DialogHelper.getInstance().close();
        // The generic result is cast, so the model must deliver a VillageListBean here or a
        // ClassCastException is thrown.
        mView.loadVillageListComplete((VillageListBean) result);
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
}
