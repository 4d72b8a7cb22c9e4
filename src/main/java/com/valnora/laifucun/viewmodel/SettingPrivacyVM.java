/*
 * Loads and saves privacy settings for a user. getList sends only the user id, and getSubmit sends
 * the user id plus three setting values; both are JSON strings built with fastjson, serialized by
 * JsonMananger and sent to one SettingPrivacyModelImpl with this object as listener. Results come
 * back through loadListData and loadSubmitData, each of which closes the DialogHelper singleton's
 * dialog before passing the data or message to the ISettingPrivacyView.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.SettingPrivacyBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.SettingPrivacyLoadListener;
import com.valnora.laifucun.model.ISettingPrivacyModel;
import com.valnora.laifucun.model.SettingPrivacyModelImpl;
import com.valnora.laifucun.view.ISettingPrivacyView;

/**
 * 隐私设置
 */
public class SettingPrivacyVM implements SettingPrivacyLoadListener {

    private static final String TAG = "SettingPrivacyVM";
    private ISettingPrivacyModel mMl;
    private Context mContext;
    /**
     * Load kind passed to the view on loadStart; both requests reset it to 0 before sending.
     */
    private int loadType;
    private ISettingPrivacyView mView;

    public SettingPrivacyVM(Context context, ISettingPrivacyView view) {
        mContext = context;
        mMl = new SettingPrivacyModelImpl();
        mView = view;
    }

    //获取列表数据
    public void getList(String user_id) throws HttpException {
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("user_id", user_id);
        String data = JsonMananger.beanToJson(json);
        mMl.getData(data, this);

    }

    //提交隐私设置
    public void getSubmit(String user_id, String set_visitor, String set_fensi, String set_guan) throws HttpException {
        // The three setting values are put into the JSON exactly as given, with no check here.
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("user_id", user_id);
        json.put("set_visitor", set_visitor);
        json.put("set_fensi", set_fensi);
        json.put("set_guan", set_guan);
        String data = JsonMananger.beanToJson(json);
        mMl.getSubmitData(data, this);

    }


    /**
     * Does nothing; privacy data and submit results reach the view only through the two typed
     * callbacks below.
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

    @Override
    public void loadListData(SettingPrivacyBean privacySettingBean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadListData(privacySettingBean, msg);
    }

    @Override
    public void loadSubmitData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadSubmitData(msg);
    }
}
