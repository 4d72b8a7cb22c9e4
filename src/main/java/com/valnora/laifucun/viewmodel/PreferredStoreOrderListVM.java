/*
 * Requests a paged order list, filtered by type, through PreferredStoreOrderListModelImpl and
 * forwards the model's callbacks to the view. The class is its own listener: getInfo resets
 * loadType to 0, serializes user_id, type and p into a JSON string and hands it to the model. A
 * list result closes the DialogHelper dialog and then reaches the view's loadListData, while
 * failure messages go to the view unchanged.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.PreferredStoreOrderListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.PreferredStoreOrderListLoadListener;
import com.valnora.laifucun.model.IPreferredStoreOrderListModel;
import com.valnora.laifucun.model.PreferredStoreOrderListModelImpl;
import com.valnora.laifucun.view.IPreferredStroeOrderListView;

public class PreferredStoreOrderListVM implements PreferredStoreOrderListLoadListener {

    private static final String TAG = PreferredStoreOrderListVM.class.getSimpleName();
    private IPreferredStroeOrderListView mView;
    private IPreferredStoreOrderListModel mMl;
    private Context mContext;
    private int loadType;

    public PreferredStoreOrderListVM(Context context, IPreferredStroeOrderListView view) {
        mContext = context;
        mMl = new PreferredStoreOrderListModelImpl();
        mView = view;
    }

    /**
     * The three strings pass through as given, with no checks. For example, type "2" and p "1"
     * become the values of the keys type and p.
     */
    public void getInfo(String user_id, String type, String p) throws HttpException {
        this.loadType = 0;
        JSONObject j = new JSONObject();
        j.put("user_id", user_id);
        j.put("type", type);
        j.put("p", p);
        String result = JsonMananger.beanToJson(j);
        mMl.getListData(result, this);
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
        // Reports the loadType last set by getInfo, which is 0 whenever getInfo has run.
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadListData(PreferredStoreOrderListBean mPreferredStoreProfitDetailsBean, String str) {
        DialogHelper.getInstance().close();
        mView.loadListData(mPreferredStoreProfitDetailsBean, str);
    }
}
