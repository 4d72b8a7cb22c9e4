/*
 * Loads an ad list and a paged list for one screen. getAdList and getList each build a JSON string
 * and call their own AidDisabilityListModelImpl method, both passing this object as the
 * AidDisabilityListLoadListener. Results are forwarded from loadAdListData and loadListData, which
 * close the DialogHelper dialog and pass the data to the view. loadSuccess and loadComplete do
 * nothing, so the two results reach the view through separate methods.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.AidDisabilityListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.AidDisabilityListLoadListener;
import com.valnora.laifucun.model.AidDisabilityListModelImpl;
import com.valnora.laifucun.model.IAidDisabilityListModel;
import com.valnora.laifucun.view.IAidDisabilityListView;

import java.util.List;

public class AidDisabilityListVM implements AidDisabilityListLoadListener {

    private Context mContext;
    private IAidDisabilityListModel mMl;
    private IAidDisabilityListView mView;
    private int loadType;
    private static final String TAG = "AidDisabilityListVM";

    public AidDisabilityListVM(Context mContext, IAidDisabilityListView view) {
        this.mContext = mContext;
        mMl = new AidDisabilityListModelImpl();
        this.mView = view;
    }

    /**获取广告列表
     */
    public void getAdList(String user_id) throws HttpException {
        loadType=0;
        JSONObject obj=new JSONObject();
        // The ad request carries only the user id and no page.
        obj.put("user_id",user_id);
        String result=JsonMananger.beanToJson(obj);
        mMl.getAdListData(result,this);
    }

    /**获取列表
     * @param user_id 用户id
     */
    public void getList(String user_id,String pn) throws HttpException {
        loadType=0;
        JSONObject obj=new JSONObject();
        obj.put("user_id",user_id);
        obj.put("p",pn);
        // istop is fixed to the string "1" on every list request; callers choose only the user and
        // the page.
        obj.put("istop","1");
        String result=JsonMananger.beanToJson(obj);
        mMl.getListData(result,this);
    }

    @Override
    public void loadSuccess(Object data,String msg) {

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
    public void loadAdListData(AidDisabilityListBean data, String message) {
        // Typed as AidDisabilityListBean, unlike loadListData, which passes a raw List.
        DialogHelper.getInstance().close();
        mView.loadAdListData(data,message);
    }

    @Override
    public void loadListData(List dataList, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData(dataList,message);
    }
}
