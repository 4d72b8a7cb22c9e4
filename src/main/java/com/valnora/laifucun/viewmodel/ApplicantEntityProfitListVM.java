/*
 * Requests one page of a user's profit list. getList packs user_id and the page value p into JSON
 * and passes it to a model made in the constructor, naming this object as the listener. The
 * model's result arrives in loadListData, which closes the DialogHelper singleton before giving
 * the bean and message to the view. The failure and start callbacks go to the view directly.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.ApplicantEntityProfitListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.ApplicantEntityProfitListLoadListener;
import com.valnora.laifucun.model.ApplicantEntityProfitListModelImpl;
import com.valnora.laifucun.model.IApplicantEntityProfitListModel;
import com.valnora.laifucun.view.IApplicantEntityProfitListView;

public class ApplicantEntityProfitListVM implements ApplicantEntityProfitListLoadListener{
    private static final String TAG=ApplicantEntityProfitListVM.class.getSimpleName();

    private Context mContext;
    private IApplicantEntityProfitListModel mMl;
    private IApplicantEntityProfitListView mView;
    private int loadType;

    public ApplicantEntityProfitListVM(Context mContext, IApplicantEntityProfitListView mView) {
        this.mContext = mContext;
        mMl=new ApplicantEntityProfitListModelImpl();
        this.mView = mView;
    }

    public void getList(String user_id,String p)throws HttpException{
        loadType=0;
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("user_id", user_id);
        // The page value is not parsed or incremented here; the caller picks which page to ask
        // for, and a p of "3" goes out as "3".
        jsonObject.put("p", p);
        String json=JsonMananger.beanToJson(jsonObject);
        mMl.getListData(json,this);
    }

    @Override
    public void loadListData(ApplicantEntityProfitListBean bean,String msg) {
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
        // Always 0, since getList is the only writer of loadType.
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }
}
