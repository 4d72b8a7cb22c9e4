/*
 * Loads two things for a village's 其他 screen: its details and a page of its list items.
 * getVillageOtherDetailsData and getVillageThingListData each set loadType to 0, build a fastjson
 * JSONObject, serialise it with JsonMananger and call the model, with this object as listener. The
 * answers come back through loadSuccessVillageOtherDetails and loadSuccessVillageList. Both close
 * the DialogHelper dialog and pass only the bean to the view, while failures and loadStart are
 * forwarded as they are.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.VillageListBean;
import com.valnora.laifucun.bean.VillageOtherDetailsBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.VillageOtherDetailsLoadListener;
import com.valnora.laifucun.model.IVillageOtherDetailsModel;
import com.valnora.laifucun.model.VillageOtherDetailsModelImpl;
import com.valnora.laifucun.view.IVillageOtherDetailsView;

/**
 * 其他界面
 */
public class VillageOtherDetailsVM implements VillageOtherDetailsLoadListener {
    private static final String TAG = VillageOtherDetailsVM.class.getSimpleName();
    private Context mContext;
    private IVillageOtherDetailsView mView;
    private IVillageOtherDetailsModel mMl;
    private int loadType;

    public VillageOtherDetailsVM(Context context, IVillageOtherDetailsView view) {
        this.mContext = context;
        this.mMl = new VillageOtherDetailsModelImpl();
        this.mView = view;
    }

    /**
     * Besides user_id, cun_id and page p, this always sends type_id as the string "0". Callers
     * cannot choose another type through this method.
     */
    public void getVillageThingListData(String uid, String sid, String p) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", uid);
        obj.put("cun_id", sid);
        obj.put("p", p);
        obj.put("type_id", "0");
        String param = JsonMananger.beanToJson(obj);
        mMl.loadVillageListData(param, this);
    }

    /**
     * Sends user_id and cun_id without paging; the reply arrives in
     * loadSuccessVillageOtherDetails.
     */
    public void getVillageOtherDetailsData(String uid, String sid) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", uid);
        obj.put("cun_id", sid);
        String param = JsonMananger.beanToJson(obj);
        mMl.loadVillageOtherDetailsData(param, this);
    }

    @Override
    public void loadSuccess(Object obj, String msg) {

    }

    @Override
    public void loadSuccessVillageList(VillageListBean bean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadVillageOtherListComplete(bean);
    }

    @Override
    public void loadSuccessVillageOtherDetails(VillageOtherDetailsBean bean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadVillageOtherDetailsComplete(bean);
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
