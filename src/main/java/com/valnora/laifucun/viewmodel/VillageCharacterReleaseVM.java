/*
 * Builds the requests for publishing a 乡土人情 post and passes the model's answers to the view. Each
 * public method resets loadType, wraps its arguments in a fastjson JSONObject, serialises it with
 * JsonMananger and hands the string to the model, with this object as the listener. The model's
 * callbacks come back here. Failures and loadStart go straight to the view. The token and submit
 * callbacks first close the DialogHelper dialog and then notify the view. The caller supplies the
 * qn_token value that submitVillageCharacterReleaseData sends.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.VillageCharacterReleaseLoadListener;
import com.valnora.laifucun.model.IVillageCharacterReleaseModel;
import com.valnora.laifucun.model.VillageCharacterReleaseModelImpl;
import com.valnora.laifucun.view.IVillageCharacterReleaseView;

/**
 * 发布乡土人情界面
 */
public class VillageCharacterReleaseVM implements VillageCharacterReleaseLoadListener {
    private static final String TAG = VillageCharacterReleaseVM.class.getSimpleName();
    private Context mContext;
    private IVillageCharacterReleaseView mView;
    private IVillageCharacterReleaseModel mMl;
    /**
     * Value reported to the view by loadStart; every request in this class sets it to 0 first.
     */
    private int loadType;

    public VillageCharacterReleaseVM(Context context, IVillageCharacterReleaseView view) {
        this.mContext = context;
        this.mMl = new VillageCharacterReleaseModelImpl();
        this.mView = view;
    }


    /**
     * Requests the QiNiu token with an empty JSON body; the result arrives in loadQiNiuToken.
     */
    public void getQiNiuToken() throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        String param = JsonMananger.beanToJson(obj);
        mMl.getQiNiuTokenData(param, this);
    }


    /**
     * Maps the arguments onto the server keys: val goes out as cun_id, val_desc as details and
     * qn_token as photos. The outcome arrives in loadSubmitData.
     */
    public void submitVillageCharacterReleaseData(String uid, String val, String val_desc, String qn_token) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", uid);
        obj.put("cun_id", val);
        obj.put("details", val_desc);
        obj.put("photos", qn_token);

        String param = JsonMananger.beanToJson(obj);
        mMl.getSubmitData(param, this);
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
    public void loadQiNiuToken(QiNiuBean bean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadQiNiuTokenComplete(bean, msg);
    }

    @Override
    public void loadSubmitData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadVillageCharacterReleaseComplete(msg);
    }
}
