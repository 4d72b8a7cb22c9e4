/*
 * Drives a report screen: it fetches report categories and an upload token, then submits a report.
 * Each request builds a JSONObject, serializes it through JsonMananger.beanToJson, and passes it
 * with this listener to a MegaphoneReportModelImpl the constructor creates. Results come back
 * through the MegaphoneReportLoadListener callbacks and go on to the IMegaphoneReportView; success
 * callbacks call DialogHelper close first, while failure callbacks do not. Every request resets
 * loadType to 0, and loadStart reads it.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.MegaphoneReportTypeListBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.MegaphoneReportLoadListener;
import com.valnora.laifucun.model.IMegaphoneReportModel;
import com.valnora.laifucun.model.MegaphoneReportModelImpl;
import com.valnora.laifucun.view.IMegaphoneReportView;

public class MegaphoneReportVM implements MegaphoneReportLoadListener {
    private static final String TAG = "MegaphoneReportVM";

    private Context mContext;
    private IMegaphoneReportModel mMl;
    private IMegaphoneReportView mView;
    private int loadType;

    public MegaphoneReportVM(Context mContext, IMegaphoneReportView mView) {
        this.mContext = mContext;
        this.mMl = new MegaphoneReportModelImpl();
        this.mView = mView;
    }

    /**
     * The body is an empty JSON object, so no user id is sent. The token arrives in
     * loadQiNiuTokenComplete.
     */
    public void getQiNiuToken() throws HttpException {
        this.loadType = 0;
        JSONObject obj = new JSONObject();
        String result = JsonMananger.beanToJson(obj);
        mMl.getQiNiuTokenData(result, this);
    }

    /**
     * Sends the report with type fixed to the string "2". quan_id, bei_user_id and the other
     * values are passed as given, with no field checked before sending.
     */
    public void submitReportData(String user_id, String photos, String content, String cate_id,
                                 String title, String quan_id, String bei_user_id) throws HttpException {
        this.loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("photos", photos);
        obj.put("content", content);
        obj.put("cate_id", cate_id);
        obj.put("title", title);
        obj.put("quan_id", quan_id);
        obj.put("bei_user_id", bei_user_id);
        obj.put("type", "2");

        String result = JsonMananger.beanToJson(obj);
        mMl.getSubmitData(result, this);
    }

    /**
     * Only user_id is sent. The categories come back as a MegaphoneReportTypeListBean in
     * loadTypeComplete.
     */
    public void getType(String user_id) throws HttpException {
        this.loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id",user_id);
        String result = JsonMananger.beanToJson(obj);
        mMl.getTypeData(result, this);

    }


    /**
     * The body is empty; this class delivers results only through the typed callbacks below.
     */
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

    /**
     * After any of the three requests, the view receives 0 here.
     */
    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    /**
     * Calls close on the DialogHelper instance before passing the server message on unchanged.
     */
    @Override
    public void loadReportComplete(String messgae) {
        DialogHelper.getInstance().close();
        mView.loadReportComplete(messgae);
    }

    @Override
    public void loadQiNiuTokenComplete(QiNiuBean object, String message) {
        DialogHelper.getInstance().close();
        mView.loadQiNiuTokenComplete(object,message);
    }

    @Override
    public void loadTypeComplete(MegaphoneReportTypeListBean data, String messgae) {
        DialogHelper.getInstance().close();
        mView.loadTypeComplete(data, messgae);
    }
}
