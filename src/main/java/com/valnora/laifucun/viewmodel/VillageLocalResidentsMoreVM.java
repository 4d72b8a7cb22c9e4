/*
 * Loads one page of a village's residents list and passes it to the view.
 * getVillageLocalResidentsData sends user_id, cun_id and the page value p through the model, with
 * this object as listener. loadSuccess closes the DialogHelper dialog and gives the view the
 * result as a VillageLocalResidentsBean together with the message. Failures and loadStart are
 * forwarded unchanged.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.VillageLocalResidentsBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IVillageLocalResidentsMoreModel;
import com.valnora.laifucun.model.VillageLocalResidentsMoreModelImpl;
import com.valnora.laifucun.view.IVillageLocalResidentsMoreView;

/**
 * 本村界面
 */
public class VillageLocalResidentsMoreVM implements BaseLoadListener {
    private static final String TAG = VillageLocalResidentsMoreVM.class.getSimpleName();
    private Context mContext;
    private IVillageLocalResidentsMoreView mView;
    private IVillageLocalResidentsMoreModel mMl;
    private int loadType;

    public VillageLocalResidentsMoreVM(Context context, IVillageLocalResidentsMoreView view) {
        this.mContext = context;
        this.mMl = new VillageLocalResidentsMoreModelImpl();
        this.mView = view;
    }

    /**
     * sid is sent as cun_id and p exactly as given, with no range check; the caller chooses which
     * page to ask for.
     */
    public void getVillageLocalResidentsData(String uid, String sid, String p) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", uid);
        obj.put("cun_id", sid);
        obj.put("p", p);
        String param = JsonMananger.beanToJson(obj);
        mMl.getLocalResidentsData(param, this);
    }

    @Override
    public void loadSuccess(Object obj, String msg) {
        DialogHelper.getInstance().close();
        mView.loadLoaclResidentsListComplete((VillageLocalResidentsBean) obj, msg);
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
