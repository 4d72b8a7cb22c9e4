/*
 * Backs an application form with two requests to ApplicantEntityDcsApplyModelImpl. getQiNiuToken
 * asks for a QiNiu token with an empty JSON body, and submitData sends the ten form fields. Both
 * pass this object as the ApplicantEntityDcsApplyLoadListener. Replies are forwarded from
 * loadQiNiuTokenData and loadSubmitData, which close the DialogHelper dialog and pass the results
 * to the view. The image fields are plain strings here, and this class uploads nothing itself.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.ApplicantEntityDcsApplyLoadListener;
import com.valnora.laifucun.model.ApplicantEntityDcsApplyModelImpl;
import com.valnora.laifucun.model.IApplicantEntityDcsApplyModel;
import com.valnora.laifucun.view.IApplicantEntityDcsApplyView;

public class ApplicantEntityDcsApplyVM implements ApplicantEntityDcsApplyLoadListener {

    private Context mContext;
    private IApplicantEntityDcsApplyModel mMl;
    private IApplicantEntityDcsApplyView mView;
    private int loadType;
    private static final String TAG = "ApplicantEntityDcsApplyVM";

    public ApplicantEntityDcsApplyVM(Context mContext, IApplicantEntityDcsApplyView view) {
        this.mContext = mContext;
        mMl = new ApplicantEntityDcsApplyModelImpl();
        this.mView = view;
    }

    public void getQiNiuToken() throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        // An empty JSONObject is still serialized, so the model receives a string body just as it
        // does for submitData.
        String result = JsonMananger.beanToJson(obj);
        mMl.getQiNiuTokenData(result, this);
    }
    /**
     * user_id and uid are sent as separate keys, and every value is put as given without checks.
     * The form goes to the model's getInfoData method.
     */
    public void submitData(String user_id, String xm, String tel, String shenf_no, String img,String uid,String can_no,String shenfen,String sfz_img_z,String sfz_img_f) throws HttpException {
        loadType=0;
        JSONObject obj=new JSONObject();
        obj.put("user_id",user_id);
        obj.put("xm",xm);
        obj.put("tel",tel);
        obj.put("shenf_no",shenf_no);
        obj.put("img",img);
        obj.put("uid",uid);
        obj.put("can_no",can_no);
        obj.put("shenfen",shenfen);
        obj.put("sfz_img_z",sfz_img_z);
        obj.put("sfz_img_f",sfz_img_f);
        String result=JsonMananger.beanToJson(obj);
        mMl.getInfoData(result,this);
    }

    /**
     * Empty: this class hands results to the view only from loadQiNiuTokenData and loadSubmitData.
     */
    @Override
    public void loadSuccess(Object data,String message) {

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
    public void loadQiNiuTokenData(QiNiuBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadQiNiuTokenComplete(data,message);
    }

    @Override
    public void loadSubmitData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadComplete(msg);
    }
}
