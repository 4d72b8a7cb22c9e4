/*
 * Handles a village notice board: posting a notice and loading a page of notices. Both request
 * methods set loadType to 0, put their arguments into a fastjson JSONObject, serialise it with
 * JsonMananger and call the model, with this object as listener. The model answers through
 * loadSuccessSubmitNotice or loadSuccessVillageNoticeList. Each of these closes the DialogHelper
 * dialog before calling the view, while failures and loadStart pass through without closing it.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.VillageNoticeListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.VillageNoticeListLoadListener;
import com.valnora.laifucun.model.IVillageNoticeListModel;
import com.valnora.laifucun.model.VillageNoticeListModelImpl;
import com.valnora.laifucun.view.IVillageNoticeListView;

/**
 * 公告栏列表界面
 */
public class VillageNoticeListVM implements VillageNoticeListLoadListener {
    private static final String TAG = VillageNoticeListVM.class.getSimpleName();
    private Context mContext;
    private IVillageNoticeListView mView;
    private IVillageNoticeListModel mMl;
    private int loadType;

    public VillageNoticeListVM(Context context, IVillageNoticeListView view) {
        this.mContext = context;
        this.mMl = new VillageNoticeListModelImpl();
        this.mView = view;
    }


    /**
     * val is sent as cun_id and val_desc as content; the outcome message arrives in
     * loadSuccessSubmitNotice.
     */
    public void submitData(String uid, String val, String val_desc) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", uid);
        obj.put("cun_id", val);
        obj.put("content", val_desc);

        String param = JsonMananger.beanToJson(obj);
        mMl.submitData(param, this);
    }

    /**
     * sid becomes cun_id, and p is forwarded unchanged as the page value.
     */
    public void getVillageNoticeListData(String uid, String sid, String p) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", uid);
        obj.put("cun_id", sid);
        obj.put("p", p);
        String param = JsonMananger.beanToJson(obj);
        mMl.loadVillageNoticeListData(param, this);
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
    public void loadSuccessSubmitNotice(String msg) {
        DialogHelper.getInstance().close();
        mView.loadSuccessSubmitNotice(msg);
    }

    @Override
    public void loadSuccessVillageNoticeList(VillageNoticeListBean bean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadSuccessVillageNoticeList(bean);
    }
}
