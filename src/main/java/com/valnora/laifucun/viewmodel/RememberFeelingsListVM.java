/*
 * Backs a paged list screen with two requests. getList sends the filter and page, and deleteData
 * removes one entry by id. Each request is serialized with JsonMananger.beanToJson and passed to
 * RememberFeelingsListModelImpl with this object as the listener. The model answers through
 * loadListData or loadDelData, and both close the DialogHelper dialog before calling the view.
 * loadStart forwards loadType, which both requests set to 0.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.RememberFeelingListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.RememberFeelingsListLoadListener;
import com.valnora.laifucun.model.IRememberFeelingsListModel;
import com.valnora.laifucun.model.RememberFeelingsListModelImpl;
import com.valnora.laifucun.view.IRememberFeelingsListView;

public class RememberFeelingsListVM implements RememberFeelingsListLoadListener {
    private static final String TAG = "RememberFeelingsListVM";
    private Context                mContext;
    private IRememberFeelingsListModel mMl;
    private IRememberFeelingsListView mView;
    private int loadType;
    public RememberFeelingsListVM(Context mContext, IRememberFeelingsListView mView) {
        this.mContext = mContext;
        mMl = new RememberFeelingsListModelImpl();
        this.mView = mView;
    }
    /**
     * The page number is sent under the key "p", not "page". type and sel_time are sent as given,
     * with no parsing here.
     */
    public void getList(String user_id,String type,String sel_time,String page) throws HttpException {
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
                   obj.put("type", type);
                   obj.put("sel_time", sel_time);
                   obj.put("p", page);
        String result = JsonMananger.beanToJson(obj);
        mMl.getListData(result,this);
    }
    /**
     * Calls the model's getDelData even though this method is named deleteData. Only a message
     * comes back, through loadDelData.
     */
    public void deleteData(String user_id,String id) throws HttpException {
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
                   obj.put("id", id);
        String result = JsonMananger.beanToJson(obj);
        mMl.getDelData(result,this);
    }
    /**
     * Empty, because list and delete results arrive only through their typed callbacks.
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
     * The dialog is closed first, and then the bean goes to the view's loadListComplete.
     */
    @Override
    public void loadListData(RememberFeelingListBean data, String msg) {
        DialogHelper.getInstance().close();
        mView.loadListComplete(data,msg);

    }
    @Override
    public void loadDelData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadDelComplete(msg);
    }
}
