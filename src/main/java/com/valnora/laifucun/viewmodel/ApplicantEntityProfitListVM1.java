/*
 * Requests one page of a user's profit list with a type field. getList sends user_id, the page p
 * and type as JSON to a model built in the constructor, with this object as the listener.
 * loadListData closes the DialogHelper singleton and then passes the
 * ApplicantEntityProfitListBean1 and its message to the view. The failure and start callbacks
 * forward straight to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.ApplicantEntityProfitListBean1;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.ApplicantEntityProfitListLoadListener1;
import com.valnora.laifucun.model.ApplicantEntityProfitListModelImpl1;
import com.valnora.laifucun.model.IApplicantEntityProfitListModel1;
import com.valnora.laifucun.view.IApplicantEntityProfitListView1;

public class ApplicantEntityProfitListVM1 implements ApplicantEntityProfitListLoadListener1{
    private static final String TAG=ApplicantEntityProfitListVM1.class.getSimpleName();

    private Context mContext;
    private IApplicantEntityProfitListModel1 mMl;
    private IApplicantEntityProfitListView1 mView;
    private int loadType;

    public ApplicantEntityProfitListVM1(Context mContext, IApplicantEntityProfitListView1 mView) {
        this.mContext = mContext;
        mMl=new ApplicantEntityProfitListModelImpl1();
        this.mView = mView;
    }

    public void getList(String user_id,String p,String type)throws HttpException{
        loadType=0;
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("p", p);
        // type is added as a third key; all three values are passed through as given, with no
        // parsing or range check.
        jsonObject.put("type", type);
        String json=JsonMananger.beanToJson(jsonObject);
        mMl.getListData(json,this);
    }

    @Override
    public void loadListData(ApplicantEntityProfitListBean1 bean,String msg) {
        // DialogHelper is closed first, so the view handles the new page after that close has run.
        DialogHelper.getInstance().close();
        mView.loadListData(bean,msg);
    }

    @Override
    public void loadSuccess(Object data, String type) {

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
        // loadType is written only by getList, and always as 0.
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }
}
