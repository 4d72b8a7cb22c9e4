/*
 * Fetches and deletes phone-directory entries through a ConvenientTelListModelImpl and reports to
 * an IConvenientTelListView. The view's method names differ from the listener's: loadTelListData
 * leads to loadTelListComplete, and loadDelData leads to loadDelComplete. Each request resets
 * loadType to 0 before the model call, so loadStart always forwards 0. Success callbacks close the
 * DialogHelper dialog first; failure callbacks forward the message only.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.ConvenientTelListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.ConvenientTelListLoadListener;
import com.valnora.laifucun.model.ConvenientTelListModelImpl;
import com.valnora.laifucun.model.IConvenientTelListModel;
import com.valnora.laifucun.view.IConvenientTelListView;

public class ConvenientTelListVM implements ConvenientTelListLoadListener {
    private static final String TAG = "ConvenientTelReleaseVM";
    private IConvenientTelListModel mMl;
    private IConvenientTelListView mView;
    private Context mContext;
    /**
     * Written as 0 by both request methods just before the model call.
     */
    private int loadType;

    public ConvenientTelListVM(Context context, IConvenientTelListView listView) {
        mContext = context;
        mMl = new ConvenientTelListModelImpl();
        mView = listView;
    }

    /**
     * Parameters are renamed on the way out: typeId is sent as cun_id, name as keyword and pageNum
     * as p.
     */
    public void getTelList(String userId, String typeId, String name, String pageNum) throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        dataObject.put("user_id", userId);
        dataObject.put("cun_id", typeId);
        dataObject.put("keyword", name);
        dataObject.put("p", pageNum);
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.getTelListData(beanDate, this);
    }

    /**
     * Only the entry id and the user_id go out. The outcome returns through loadDelData.
     */
    public void getTelDel(String userId, String id) throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        dataObject.put("user_id", userId);
        dataObject.put("id", id);
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.getDelData(beanDate, this);
    }

    /**
     * Empty: list and delete results come through loadTelListData and loadDelData instead.
     */
    @Override
    public void loadSuccess(Object data, String message) {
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

    /**
     * Forwards to the view's loadDelComplete, a different name from this callback, after closing
     * the dialog.
     */
    @Override
    public void loadDelData(String message) {
        DialogHelper.getInstance().close();
        mView.loadDelComplete(message);
    }

    /**
     * The bean and message go to loadTelListComplete once the dialog is closed.
     */
    @Override
    public void loadTelListData(ConvenientTelListBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadTelListComplete(data, message);
    }

}
