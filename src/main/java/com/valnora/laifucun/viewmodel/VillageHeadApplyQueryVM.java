package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.VillageHeadApplyQueryBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IVillageHeadApplyQueryModel;
import com.valnora.laifucun.model.VillageHeadApplyQueryModelImpl;
import com.valnora.laifucun.view.IVillageHeadApplyQueryView;

/**
 * 村长审核中信息界面
 */
public class VillageHeadApplyQueryVM implements BaseLoadListener {
    private static final String TAG = VillageHeadApplyQueryVM.class.getSimpleName();
    private Context mContext;
    private IVillageHeadApplyQueryView mView;
    private IVillageHeadApplyQueryModel mMl;
    private int loadType;

    public VillageHeadApplyQueryVM(Context context, IVillageHeadApplyQueryView view) {
        this.mContext = context;
        this.mMl = new VillageHeadApplyQueryModelImpl();
        this.mView = view;
    }

    public void getVillageHeadApplyQueryData(String user_id) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        String param = JsonMananger.beanToJson(obj);
        // The model method named for the application code data is the one that serves this status
        // query.
        mMl.loadVillageHeadApplyCodeData(param, this);
    }

    @Override
    public void loadSuccess(Object obj, String msg) {
        DialogHelper.getInstance().close();
        mView.loadVillageHeadApplyComplete((VillageHeadApplyQueryBean) obj);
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
