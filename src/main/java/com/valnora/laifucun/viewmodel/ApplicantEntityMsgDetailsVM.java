/*
 * Fetches one message's details. getMsgDetails sends the user id and msg_id as a JSON string to
 * ApplicantEntityMsgDetailsModelImpl, with this object as the listener. The BaseLoadListener
 * callbacks pass results and errors to the view. On success the DialogHelper dialog is closed, and
 * the payload is cast to ApplicantEntityMsgDetailsBean and sent to loadDetailsData.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ApplicantEntityMsgDetailsBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.ApplicantEntityMsgDetailsModelImpl;
import com.valnora.laifucun.model.IApplicantEntityMsgDetailsModel;
import com.valnora.laifucun.view.IApplicantEntityMsgDetailsView;

public class ApplicantEntityMsgDetailsVM implements BaseLoadListener {

    private Context mContext;
    private IApplicantEntityMsgDetailsModel mMl;
    private IApplicantEntityMsgDetailsView mView;
    private int loadType;
    private static final String TAG = "ApplicantEntityMsgDetailsVM";

    public ApplicantEntityMsgDetailsVM(Context mContext, IApplicantEntityMsgDetailsView view) {
        this.mContext = mContext;
        mMl = new ApplicantEntityMsgDetailsModelImpl();
        this.mView = view;
    }

    /**获取详情
     * @param user_id 用户id
     */
    public void getMsgDetails(String user_id, String msg_id) throws HttpException {
        loadType=0;
        JSONObject obj=new JSONObject();
        obj.put("user_id",user_id);
        // msg_id selects the message; it is sent as given, without any check here.
        obj.put("msg_id",msg_id);
        String result=JsonMananger.beanToJson(obj);
        mMl.getDetailsData(result,this);
    }

    @Override
    public void loadSuccess(Object data,String message) {
        DialogHelper.getInstance().close();
        // A payload of any other type throws ClassCastException at this cast.
        mView.loadDetailsData((ApplicantEntityMsgDetailsBean) data,message);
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
        // Always 0 here, since getMsgDetails is the only request and it sets that value.
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }
}
