/*
 * Loads a paged list for a screen backed by ApplicantEntityDcsModelImpl. getList serializes the
 * user id and page into a JSON string and passes it to the model, with this object as the
 * listener. The BaseLoadListener callbacks forward results and errors to the view. On success the
 * DialogHelper dialog is closed and the payload is cast to ApplicantEntityDcsListBean.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ApplicantEntityDcsListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.ApplicantEntityDcsModelImpl;
import com.valnora.laifucun.model.IApplicantEntityDcsModel;
import com.valnora.laifucun.view.IApplicantEntityDcsView;

public class ApplicantEntityDcsVM implements BaseLoadListener {

    private Context mContext;
    private IApplicantEntityDcsModel mMl;
    private IApplicantEntityDcsView mView;
    private int loadType;
    private static final String TAG = "ApplicantEntityDcsVM";

    public ApplicantEntityDcsVM(Context mContext, IApplicantEntityDcsView view) {
        this.mContext = mContext;
        mMl = new ApplicantEntityDcsModelImpl();
        this.mView = view;
    }

    /**获取列表
     * @param user_id 用户id
     */
    public void getList(String user_id,String p) throws HttpException {
        loadType=0;
        JSONObject obj=new JSONObject();
        obj.put("user_id",user_id);
        // The page number goes under the key page here, not p as in the other list requests of
        // this package.
        obj.put("page",p);
        String result=JsonMananger.beanToJson(obj);
        mMl.getListData(result,this);
    }

    @Override
    public void loadSuccess(Object data,String message) {
        DialogHelper.getInstance().close();
        // A payload of any other type would throw ClassCastException at this cast.
        mView.loadListData((ApplicantEntityDcsListBean) data,message);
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
