/*
 * Three requests feed one ISettledInView: getZhenListData sends an area_id, getCunListData sends a
 * user_id and region_id, and submitData sends the user's cun_id and cun_name. Every request is
 * serialized to a JSON string and sent to one SettledInModelImpl with this object as listener. The
 * matching callback closes the DialogHelper singleton's dialog and forwards the result to the
 * view's Complete methods. The code itself enforces no order among the three calls.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.SettledInListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.SettledInLoadListener;
import com.valnora.laifucun.model.ISettledInModel;
import com.valnora.laifucun.model.SettledInModelImpl;
import com.valnora.laifucun.view.ISettledInView;

/**
 * 入驻村
 */
public class SettledInVM implements SettledInLoadListener {

    private static final String TAG = "SettledInVM";
    private ISettledInModel mMl;
    private Context mContext;
    private int loadType;
    private ISettledInView mView;

    public SettledInVM(Context context, ISettledInView view) {
        mContext = context;
        mMl = new SettledInModelImpl();
        mView = view;
    }

    //获取村列表
    public void getCunListData(String user_id, String region_id) throws HttpException {
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("user_id", user_id);
        json.put("region_id", region_id);
        String data = JsonMananger.beanToJson(json);
        mMl.getCunListData(data, this);

    }


    //获取镇列表数据
    public void getZhenListData(String area_id) throws HttpException {
        // This request carries only area_id, with no user id, unlike the other two.
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("area_id", area_id);
        String data = JsonMananger.beanToJson(json);
        mMl.getZhenListData(data, this);

    }

    //提交
    public void submitData(String userId, String cun_id, String cun_name) throws HttpException {
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("cun_id", cun_id);
        json.put("cun_name", cun_name);
        String data = JsonMananger.beanToJson(json);
        mMl.getSubmitData(data, this);

    }

    /**
     * Does nothing; results reach the view only through the three typed callbacks below.
     */
    @Override
    public void loadSuccess(Object object, String msg) {

    }

    @Override
    public void loadFailure(String strError) {
        mView.loadFailure(strError);
    }

    @Override
    public void loadFailureDialog(String strError) {
        mView.loadFailureDialog(strError);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    /**
     * The cun and zhen lists share the SettledInListBean type, so the view tells them apart only
     * by which of the two callbacks it receives.
     */
    @Override
    public void loadCunData(SettledInListBean settledInListBean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadCunDataComplete(settledInListBean, msg);
    }

    @Override
    public void loadZhenData(SettledInListBean settledInListBean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadZhenDataComplete(settledInListBean, msg);
    }

    @Override
    public void loadSubmitData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadSubmitDataComplete(msg);
    }
}
