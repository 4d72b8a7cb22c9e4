/*
 * Drives a form that creates a phone-directory entry, using a ConvenientTelTypeReleaseModelImpl.
 * It can fetch a QiNiu token, fetch the category list and submit the entry itself. The token and
 * category requests send an empty JSON object; the submit request sends eight fields. Every
 * request sets loadType to 0 before calling the model, and loadStart forwards that value. Each
 * typed result closes the DialogHelper dialog and calls a *Complete method on the
 * IConvenientTelReleaseView; failure callbacks pass only the message.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.ConvenientTelTypeListBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.ConvenientTelReleaseLoadListener;
import com.valnora.laifucun.model.ConvenientTelTypeReleaseModelImpl;
import com.valnora.laifucun.model.IConvenientTelTypeReleaseModel;
import com.valnora.laifucun.view.IConvenientTelReleaseView;

public class ConvenientTelReleaseVM implements ConvenientTelReleaseLoadListener {
    private static final String TAG = ConvenientTelReleaseVM.class.getSimpleName();
    private IConvenientTelTypeReleaseModel mMl;
    private IConvenientTelReleaseView mView;
    private Context mContext;
    /**
     * Always 0 at loadStart, since all three request methods write 0 before the model call.
     */
    private int loadType;

    public ConvenientTelReleaseVM(Context context, IConvenientTelReleaseView listView) {
        mContext = context;
        mMl = new ConvenientTelTypeReleaseModelImpl();
        mView = listView;
    }

    /**
     * The body is an empty JSONObject, so the request carries no user or entry fields.
     */
    public void getQiNiuToken() throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.getQiNiuTokenData(beanDate, this);
    }

    /**
     * Also sends an empty JSONObject. The categories come back as a ConvenientTelTypeListBean in
     * loadTelTypeData.
     */
    public void getTelType() throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.getTelTypeData(beanDate, this);
    }

    /**
     * Parameter names differ from the keys: id is sent as cate_id, nikeName as name and telephone
     * as phone. photos is passed as a single string.
     */
    public void submitConvenientTelReleaseData(String userId, String id, String nikeName, String telephone, String cunId, String title, String details, String photos) throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        dataObject.put("user_id", userId);
        dataObject.put("cate_id", id);
        dataObject.put("name", nikeName);
        dataObject.put("phone", telephone);
        dataObject.put("cun_id", cunId);
        dataObject.put("title", title);
        dataObject.put("details", details);
        dataObject.put("photos", photos);
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.getSubmitData(beanDate, this);
    }

    /**
     * Empty: token, category and submit results each have their own typed callback below.
     */
    @Override
    public void loadSuccess(Object data, String message) {
    }

    @Override
    public void loadFailure(String message) {
        mView.loadFailure(message);
    }

    @Override
    public void loadFailureDialog(String message) {
        mView.loadFailureDialog(message);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {
    }

    /**
     * After closing the dialog, the token bean goes to loadQiNiuTokenComplete.
     */
    @Override
    public void loadQiNiuToken(QiNiuBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadQiNiuTokenComplete(data, message);
    }

    /**
     * A submit returns only a message, which is forwarded to loadSubmitComplete.
     */
    @Override
    public void loadSubmitData(String message) {
        DialogHelper.getInstance().close();
        mView.loadSubmitComplete(message);
    }

    /**
     * The category list reaches the view's loadTelTypeComplete once the dialog is closed.
     */
    @Override
    public void loadTelTypeData(ConvenientTelTypeListBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadTelTypeComplete(data, message);
    }

}
