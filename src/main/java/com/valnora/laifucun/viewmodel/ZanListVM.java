/*
 * Connects one list screen to its data model. getList packs the user id and the p value into a
 * JSON string and hands it to a ZanListModelImpl, passing this object as the callback. The model
 * reports back through the BaseLoadListener methods, which close the shared progress dialog where
 * needed and forward each result to the IZanListView.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ZanListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IZanListModel;
import com.valnora.laifucun.model.ZanListModelImpl;
import com.valnora.laifucun.view.IZanListView;

public class ZanListVM implements BaseLoadListener{

    private static final String TAG = "ZanListVM";

    private IZanListModel mMl;

    private IZanListView mView;

    private Context mContext;
    private int loadType;
    public ZanListVM(Context mContext, IZanListView view){
        this.mContext = mContext;
        mMl = new ZanListModelImpl();
        mView =view;
    }

    public void getList(String user_id, String p) throws HttpException {
            // Reset before each request so that the next loadStart callback reports type 0 to the
            // view.
            loadType = 0;
            JSONObject json = new JSONObject();
            json.put("user_id", user_id);
            json.put("p", p);
            String jsonString = JsonMananger.beanToJson(json);
            mMl.getListData(jsonString,this);
    }

    @Override
    public void loadSuccess(Object data,String message) {
        DialogHelper.getInstance().close();
        mView.loadListData(((ZanListBean) data),message);
    }
    @Override
    public void loadFailure(String message) {
        mView.loadFailure(message);
    }

    @Override
    public void loadFailureDialog(String message) {
        mView.loadFailureDialog(message);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }



}
