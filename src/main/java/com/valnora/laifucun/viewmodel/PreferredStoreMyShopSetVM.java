/*
 * Handles shop settings through a PreferredStoreMyShopSetModelImpl. getQiNiuToken requests a token
 * and three submit methods send one setting each, all as a JSON string with this object as the
 * listener. Every submit calls the same model submitData. Token replies go to loadQiniuData and
 * submit replies to loadSubmitData, and both close the DialogHelper dialog before calling the
 * IPreferredStoreMyShopSetView. Start and failure go straight to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.PreferredStoreMyShopSetLoadListener;
import com.valnora.laifucun.model.IPreferredStoreMyShopSetModel;
import com.valnora.laifucun.model.PreferredStoreMyShopSetModelImpl;
import com.valnora.laifucun.view.IPreferredStoreMyShopSetView;

public class PreferredStoreMyShopSetVM implements PreferredStoreMyShopSetLoadListener {
    private static final String TAG = "AddAddrsVM";
    private Context mContext;
    private IPreferredStoreMyShopSetView mView;
    private IPreferredStoreMyShopSetModel mMl;
    /**
     * Every request sets it to 0 and nothing else writes it, so loadStart always passes 0.
     */
    private int loadType;

    public PreferredStoreMyShopSetVM(Context context, IPreferredStoreMyShopSetView view) {
        this.mContext = context;
        this.mMl = new PreferredStoreMyShopSetModelImpl();
        this.mView = view;
    }


    /**
     * Sends an object with no keys, not even user_id. The matching callback, loadQiniuData, passes
     * the QiNiuBean to view.loadQiNiuTokenComplete.
     */
    public void getQiNiuToken() throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        String json = JsonMananger.beanToJson(object);
        this.mMl.getQiNiuTokenData(json, this);
    }

    /**
     * The three submit methods differ only in their second key: name here, img and color_val
     * below. Each request carries exactly one of them alongside user_id.
     */
    public void submitNameData(String user_id, String name) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("name", name);
        String json = JsonMananger.beanToJson(object);
        this.mMl.submitData(json, this);
    }

    /**
     * img is sent exactly as the given string, and this class does not combine it with the
     * QiNiuBean from getQiNiuToken.
     */
    public void submitDianZhaoData(String user_id, String img) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("img", img);
        String json = JsonMananger.beanToJson(object);
        this.mMl.submitData(json, this);
    }

    /**
     * color_val is forwarded unchanged through the same submitData path as the other two submits.
     */
    public void submitBgData(String user_id, String color_val) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("color_val", color_val);
        String json = JsonMananger.beanToJson(object);
        this.mMl.submitData(json, this);
    }

    @Override
    public void loadSuccess(Object data, String msg) {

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
    public void loadSubmitData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadSubmitData(msg);
    }

    @Override
    public void loadQiniuData(QiNiuBean qiNiuBean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadQiNiuTokenComplete(qiNiuBean, msg);
    }
}
