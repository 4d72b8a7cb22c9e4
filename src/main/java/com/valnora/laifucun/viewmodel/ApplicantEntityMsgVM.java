package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ApplicantEntityMsgListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.ApplicantEntityMsgModelImpl;
import com.valnora.laifucun.model.IApplicantEntityMsgModel;
import com.valnora.laifucun.view.IApplicantEntityMsgView;

/**
 * Message list screen. It loads pages of messages and marks a single message as read; only the
 * list reply reaches loadSuccess, the mark-read reply ends with loadComplete.
 */
public class ApplicantEntityMsgVM implements BaseLoadListener {

    private Context mContext;
    private IApplicantEntityMsgModel mMl;
    private IApplicantEntityMsgView mView;
    private int loadType;
    private static final String TAG = "ApplicantEntityDcsVM";

    public ApplicantEntityMsgVM(Context mContext, IApplicantEntityMsgView view) {
        this.mContext = mContext;
        mMl = new ApplicantEntityMsgModelImpl();
        this.mView = view;
    }

    /**获取列表
     * @param user_id 用户id
     */
    public void getList(String user_id,String type,String cate_id,String page) throws HttpException {
        // Both requests use load type 0, so loadStart cannot tell them apart.
        loadType=0;
        JSONObject obj=new JSONObject();
        obj.put("user_id",user_id);
        obj.put("type",type);
        // cate_id is sent under the key type_id, and type is sent separately.
        obj.put("type_id",cate_id);
        // The page is sent under the key p.
        obj.put("p",page);
        String result=JsonMananger.beanToJson(obj);
        mMl.getListData(result,this);
    }

    /**标记为已读
     * @param user_id 用户id
     */
    public void getMsgReadt(String user_id,String msg_id) throws HttpException {
        loadType=0;
        JSONObject obj=new JSONObject();
        obj.put("user_id",user_id);
        obj.put("msg_id",msg_id);
        String result=JsonMananger.beanToJson(obj);
        // Mark-as-read sends only user_id and msg_id.
        mMl.getMsgReadtData(result,this);
    }

    @Override
    public void loadSuccess(Object data,String message) {
        DialogHelper.getInstance().close();
        // Only the list request reports success here, so the data is an ApplicantEntityMsgListBean.
        mView.loadListData((ApplicantEntityMsgListBean) data,message);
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
