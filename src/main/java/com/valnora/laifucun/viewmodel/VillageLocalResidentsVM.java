/*
 * Loads a village's residents data without paging and passes it to the view.
 * getVillageLocalResidentsData sends user_id and cun_id through the model, with this object as
 * listener. loadSuccess closes the DialogHelper dialog and hands over the result as a
 * VillageLocalResidentsBean. Failures and loadStart reach the view unchanged; loadStart carries
 * loadType, which this class only ever sets to 0.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.VillageLocalResidentsBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IVillageLocalResidentsModel;
import com.valnora.laifucun.model.VillageLocalResidentsModelImpl;
import com.valnora.laifucun.view.IVillageLocalResidentsView;

/**
 * 本村界面
 */
public class VillageLocalResidentsVM implements BaseLoadListener {
    private static final String TAG = VillageLocalResidentsVM.class.getSimpleName();
    private Context mContext;
    private IVillageLocalResidentsView mView;
    private IVillageLocalResidentsModel mMl;
    private int loadType;

    public VillageLocalResidentsVM(Context context, IVillageLocalResidentsView view) {
        this.mContext = context;
        this.mMl = new VillageLocalResidentsModelImpl();
        this.mView = view;
    }

    /**
     * Same keys as the paged variant in VillageLocalResidentsMoreVM, minus p.
     */
    public void getVillageLocalResidentsData(String uid, String sid) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", uid);
        obj.put("cun_id", sid);
        String param = JsonMananger.beanToJson(obj);
        mMl.getLocalResidentsData(param, this);
    }

    @Override
    public void loadSuccess(Object obj, String msg) {
        DialogHelper.getInstance().close();
        mView.loadLoaclResidentsComplete((VillageLocalResidentsBean) obj, msg);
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
