/*
 * Drives a collected-goods list screen with two requests over one ZuGoodsListModelImpl: getList
 * fetches a list for a user id and p value, and getGuanData sends a delete request for one entry.
 * Both build a small JSON object, serialise it with JsonMananger and pass this object as the
 * CollectGoodsListLoadListener. Results come back through loadListData or loadDelData, which close
 * the shared DialogHelper dialog and forward to the ICollectGoodsListView.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.CollectGoodsListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.CollectGoodsListLoadListener;
import com.valnora.laifucun.model.IZuGoodsListModel;
import com.valnora.laifucun.model.ZuGoodsListModelImpl;
import com.valnora.laifucun.view.ICollectGoodsListView;

public class ZuGoodsListVM implements CollectGoodsListLoadListener {

    private static final String TAG = "CollectGoodsListVM";

    private IZuGoodsListModel mMl;

    private ICollectGoodsListView mView;

    private Context mContext;
    private int loadType;
    public ZuGoodsListVM(Context mContext, ICollectGoodsListView view){
        this.mContext = mContext;
        mMl = new ZuGoodsListModelImpl();
        mView =view;
    }

    public void getList(String user_id, String p) throws HttpException {
            loadType = 0;
            JSONObject json = new JSONObject();
            json.put("user_id", user_id);
            json.put("p", p);
            String jsonString = JsonMananger.beanToJson(json);
            mMl.getListData(jsonString,this);
    }

    /**
     * The collect_id argument goes out under the key "id", and the reply is forwarded to the view
     * through loadDelData rather than loadListData.
     */
    public void getGuanData(String user_id, String collect_id) throws HttpException {
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("user_id", user_id);
        json.put("id", collect_id);
        String jsonString = JsonMananger.beanToJson(json);
        mMl.getDelData(jsonString,this);
    }

    /**
     * Left empty, so data passed to this callback never reaches the view; only loadListData and
     * loadDelData hand results on.
     */
    @Override
    public void loadSuccess(Object data,String message) {
    }




    @Override
    public void loadListData(CollectGoodsListBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData(data,message);
    }

    @Override
    public void loadDelData(String message) {
        DialogHelper.getInstance().close();
        mView.loadDelData(message);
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
        // Passes the loadType set by the last request call; both request methods set it to 0.
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }



}
