/*
 * Loads a paged invitation list. getList builds a JSON string from the user id and page and passes
 * it to ApplicantEntityInvitationModelImpl, registering this object as the listener. Replies come
 * back through the BaseLoadListener callbacks, which hand them to the view. loadSuccess closes the
 * DialogHelper dialog and casts the payload to ApplicantEntityInvitationListBean, while
 * loadComplete does nothing.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ApplicantEntityInvitationListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.ApplicantEntityInvitationModelImpl;
import com.valnora.laifucun.model.IApplicantEntityInvitationModel;
import com.valnora.laifucun.view.IApplicantEntityInvitationView;

public class ApplicantEntityInvitationVM implements BaseLoadListener {

    private Context mContext;
    private IApplicantEntityInvitationModel mMl;
    private IApplicantEntityInvitationView mView;
    private int loadType;
    private static final String TAG = "ApplicantEntityInvitationVM";

    public ApplicantEntityInvitationVM(Context mContext, IApplicantEntityInvitationView view) {
        this.mContext = mContext;
        mMl = new ApplicantEntityInvitationModelImpl();
        this.mView = view;
    }

    /**获取列表
     * @param user_id 用户id
     */
    public void getList(String user_id,String p) throws HttpException {
        loadType=0;
        JSONObject obj=new JSONObject();
        obj.put("user_id",user_id);
        // p is forwarded as a string exactly as given; no page arithmetic or check happens here.
        obj.put("p",p);
        String result=JsonMananger.beanToJson(obj);
        mMl.getListData(result,this);
    }

    @Override
    public void loadSuccess(Object data,String message) {
        DialogHelper.getInstance().close();
        // The model's message string is passed along with the bean unchanged.
        mView.loadListData((ApplicantEntityInvitationListBean) data,message);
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
