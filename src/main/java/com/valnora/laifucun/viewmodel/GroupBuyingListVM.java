/*
 * Builds a paged list request from a user id and a page value, serializes it to JSON and passes it
 * to a GroupBuyingListModelImpl, with this object as the listener. The model's start, success and
 * failure callbacks come back here and are forwarded to the IGroupBuyingListView given at
 * construction.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.GroupBuyingListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.GroupBuyingListModelImpl;
import com.valnora.laifucun.model.IGroupBuyingListModel;
import com.valnora.laifucun.view.IGroupBuyingListView;

public class GroupBuyingListVM implements BaseLoadListener {

    private final static String TAG = "BuyLimitListVM";
    private Context mContext;
    private IGroupBuyingListModel mMl;
    private IGroupBuyingListView mView;
    /**
     * Set to 0 by getList before each request and passed to the view by loadStart; no other value
     * is ever assigned in this class.
     */
    private int loadType;

    public GroupBuyingListVM(Context context, IGroupBuyingListView View) {
        this.mContext = context;
        mMl = new GroupBuyingListModelImpl();
        this.mView = View;
    }

    /************************** 获取团购列表 数据 *****************************/
    public void getList(String userid, String pn) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userid);
        object.put("p", pn);

        // The request body holds two keys, user_id and p; for example getList("7", "2") sends both
        // values as the strings given.
        String json = JsonMananger.beanToJson(object);
        mMl.getListData(json, this);
    }

    /************************* 读取数据 ***********/
    @Override
    public void loadSuccess(Object data, String showMsg) {

        DialogHelper.getInstance().close();
        // The model must hand over a GroupBuyingListBean, otherwise this cast throws
        // ClassCastException. The dialog is closed first, so it is gone before the list is shown.
        mView.loadListData((GroupBuyingListBean) data, showMsg);

    }

    @Override
    public void loadFailure(String showMsg) {
        mView.loadFailure(showMsg);
    }

    @Override
    public void loadFailureDialog(String showMsg) {
        mView.loadFailureDialog(showMsg);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

}
