/*
 * Loads a paged profit list for an invitation screen. getList puts user_id and p into a JSON
 * object, serializes it, and hands the string to ApplicantEntityInvitationProfitModelImpl with
 * this object as the listener. Model replies return through the BaseLoadListener callbacks and go
 * to the view unchanged. The one exception is success, which first closes the DialogHelper dialog
 * and casts the payload to ApplicantEntityInvitationProfitListBean.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ApplicantEntityInvitationProfitListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.ApplicantEntityInvitationProfitModelImpl;
import com.valnora.laifucun.model.IApplicantEntityInvitationProfitModel;
import com.valnora.laifucun.view.IApplicantEntityInvitationProfitView;

public class ApplicantEntityInvitationProfitVM implements BaseLoadListener {

    private Context mContext;
    private IApplicantEntityInvitationProfitModel mMl;
    private IApplicantEntityInvitationProfitView mView;
    private int loadType;
    private static final String TAG = "ApplicantEntityInvitationProfitVM";

    public ApplicantEntityInvitationProfitVM(Context mContext, IApplicantEntityInvitationProfitView view) {
        this.mContext = mContext;
        mMl = new ApplicantEntityInvitationProfitModelImpl();
        this.mView = view;
    }

    /**获取列表
     * @param user_id 用户id
     */
    public void getList(String user_id,String p) throws HttpException {
        // Each call resets loadType to 0, the only value loadStart ever reports in this class.
        loadType=0;
        JSONObject obj=new JSONObject();
        obj.put("user_id",user_id);
        obj.put("p",p);
        String result=JsonMananger.beanToJson(obj);
        mMl.getListData(result,this);
    }

    @Override
    public void loadSuccess(Object data,String message) {
        // The dialog is closed only on this path; loadFailure and loadFailureDialog do not call
        // close here.
        DialogHelper.getInstance().close();
        mView.loadListData((ApplicantEntityInvitationProfitListBean) data,message);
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
