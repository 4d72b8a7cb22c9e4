/*
 * Drives an address list screen with three requests: fetch the list, mark an address as default,
 * and delete one. Each method builds a JSON string from its own keys and calls a different
 * AddrsListModelImpl method, all with this object as the AddrsListLoadListener. Replies are
 * forwarded from three dedicated callbacks rather than from loadSuccess. Each callback closes the
 * DialogHelper dialog and calls the matching view method, so the view tells the operations apart
 * by which method it receives.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.AddrsListLoadListener;
import com.valnora.laifucun.model.AddrsListModelImpl;
import com.valnora.laifucun.model.IAddrsListModel;
import com.valnora.laifucun.view.IAddrsListView;

import java.util.List;

public class AddrsListVM implements AddrsListLoadListener {

    private Context mContext;
    private IAddrsListModel mMl;
    private IAddrsListView mView;
    private int loadType;
    private static final String TAG = "AddrsListVM";

    public AddrsListVM(Context mContext, IAddrsListView view) {
        this.mContext = mContext;
        mMl = new AddrsListModelImpl();
        this.mView = view;
    }

    /**获取列表
     * @param user_id 用户id
     */
    public void getList(String user_id) throws HttpException {
        loadType=0;
        JSONObject obj=new JSONObject();
        // This request sends the user id under the camel-case key userId, while getDefault and
        // getDel send it as uid.
        obj.put("userId",user_id);
        String result=JsonMananger.beanToJson(obj);
        mMl.getListData(result,this);
    }

    public void getDefault(String uid,String addr_id) throws HttpException {
        loadType=0;
        JSONObject obj=new JSONObject();
        obj.put("uid",uid);
        obj.put("addr_id",addr_id);
        String result=JsonMananger.beanToJson(obj);
        mMl.getDefalutData(result,this);
    }

    public void getDel(String uid,String id) throws HttpException {
        loadType=0;
        JSONObject obj=new JSONObject();
        obj.put("uid",uid);
        obj.put("id",id);
        String result=JsonMananger.beanToJson(obj);
        mMl.getDelData(result,this);
    }

    /**
     * Does nothing; this class forwards results to the view only from loadListData,
     * loadDefalutData and loadDelData.
     */
    @Override
    public void loadSuccess(Object data, String msg) {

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

    /**
     * The list is raw-typed, so its element type is whatever the model puts in it.
     */
    @Override
    public void loadListData(List dataList, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData(dataList,message);
    }

    @Override
    public void loadDefalutData(String message) {
        DialogHelper.getInstance().close();
        mView.loadDefalutData(message);
    }

    @Override
    public void loadDelData(String message) {
        DialogHelper.getInstance().close();
        mView.loadDelData(message);
    }

}
