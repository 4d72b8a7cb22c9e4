/*
 * Handles a paged red packet record list and a per-record request keyed by id, both through
 * RedPacketRecordListModelImpl with this class as the listener. getList and getLing each set
 * loadType to 0, put their arguments into a JSON object, serialize it with JsonMananger and call
 * the model. Results come back through loadListData as a bean or through loadLingData as a raw
 * string, and each closes the DialogHelper dialog before calling the view. Failure callbacks
 * forward their message untouched.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.RedPacketRecordListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.RedPacketRecordListLoadListener;
import com.valnora.laifucun.model.IRedPacketRecordListModel;
import com.valnora.laifucun.model.RedPacketRecordListModelImpl;
import com.valnora.laifucun.view.IRedPacketRecordListView;

public class RedPacketRecordListVM implements RedPacketRecordListLoadListener {

    private static final String TAG = RedPacketRecordListVM.class.getSimpleName();
    private IRedPacketRecordListView mView;
    private IRedPacketRecordListModel mMl;
    private Context mContext;
    private int loadType;

    public RedPacketRecordListVM(Context context, IRedPacketRecordListView view) {
        mContext = context;
        mMl = new RedPacketRecordListModelImpl();
        mView = view;
    }

    /**
     * The argument order is user_id, p, type, while getLing puts id in the middle place. Mixing
     * the two orders up sends a page number as the type.
     */
    public void getList(String user_id, String p, String type) throws HttpException {
        this.loadType = 0;
        JSONObject j = new JSONObject();
        j.put("user_id", user_id);
        j.put("p", p);
        j.put("type", type);
        String result = JsonMananger.beanToJson(j);
        mMl.getListData(result, this);
    }

    /**
     * Sends the record id and type; loadLingData delivers the result to the view only as a string.
     */
    public void getLing(String user_id, String id, String type) throws HttpException {
        this.loadType = 0;
        JSONObject j = new JSONObject();
        j.put("user_id", user_id);
        j.put("id", id);
        j.put("type", type);
        String result = JsonMananger.beanToJson(j);
        mMl.getLingData(result, this);
    }

    @Override
    public void loadSuccess(Object o, String str) {

    }

    @Override
    public void loadFailure(String str) {
        mView.loadFailure(str);
    }

    @Override
    public void loadFailureDialog(String str) {
        mView.loadFailureDialog(str);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadListData(RedPacketRecordListBean mPreferredStoreProfitDetailsBean, String str) {
        DialogHelper.getInstance().close();
        mView.loadListData(mPreferredStoreProfitDetailsBean, str);
    }

    @Override
    public void loadLingData(String str) {
        DialogHelper.getInstance().close();
        mView.loadLingData(str);
    }
}
