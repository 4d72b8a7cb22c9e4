/*
 * Backs an identity-verification form. getQiNiuToken asks for an upload token, and getSubmitData
 * sends two image URLs, a real name and an ID number. Both build a JSONObject, serialize it
 * through JsonMananger.beanToJson, and pass it with this listener to the
 * MineInforMationCertificationModelImpl the constructor creates. Replies return through
 * MineInforMationCertificationLoadListener and are forwarded to the view. loadType is 0 after
 * either request, and loadStart hands that value to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.MineInforMationCertificationLoadListener;
import com.valnora.laifucun.model.IMineInforMationCertificationModel;
import com.valnora.laifucun.model.MineInforMationCertificationModelImpl;
import com.valnora.laifucun.view.IMineInforMationCertificationView;

public class MineInforMationCertificationVM implements MineInforMationCertificationLoadListener {

    private static final String TAG = "MineInforMationCertificationVM";
    private Context mContext;
    private IMineInforMationCertificationModel mModel;
    private IMineInforMationCertificationView mView;
    private int loadType;

    public MineInforMationCertificationVM(Context context, IMineInforMationCertificationView view) {
        this.mContext = context;
        this.mModel = new MineInforMationCertificationModelImpl();
        this.mView = view;
    }

    /**
     * The body is an empty JSON object. The token arrives in loadQiNiuTokenData.
     */
    public void getQiNiuToken() throws HttpException {
        this.loadType = 0;
        JSONObject obj = new JSONObject();
        String result = JsonMananger.beanToJson(obj);
        mModel.getQiNiuTokenData(result, this);
    }

    /**
     * positive_url and reverse_url are sent as the strings given. This method uploads nothing
     * itself and checks none of the five values before sending them.
     */
    public void getSubmitData(String userId, String positive_url, String reverse_url, String real_name, String id_number) throws HttpException {
        this.loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", userId);
        obj.put("positive_url", positive_url);
        obj.put("reverse_url", reverse_url);
        obj.put("real_name", real_name);
        obj.put("id_number", id_number);
        String result = JsonMananger.beanToJson(obj);
        mModel.getSubmitData(result, this);

    }


    /**
     * The body is empty; only the typed callbacks below reach the view.
     */
    @Override
    public void loadSuccess(Object obj, String msg) {

    }

    /**
     * Failure messages go to the view unchanged and do not call DialogHelper close.
     */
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

    /**
     * The listener's loadQiNiuTokenData maps to the view's loadQiNiuTokenComplete, and runs only
     * after DialogHelper close.
     */
    @Override
    public void loadQiNiuTokenData(QiNiuBean object, String message) {
        DialogHelper.getInstance().close();
        mView.loadQiNiuTokenComplete(object,message);
    }

    /**
     * The submission reply carries only a message string, which goes to the view's
     * loadSubmitComplete.
     */
    @Override
    public void loadSubmitData(String messgae) {
        DialogHelper.getInstance().close();
        mView.loadSubmitComplete(messgae);
    }
}
