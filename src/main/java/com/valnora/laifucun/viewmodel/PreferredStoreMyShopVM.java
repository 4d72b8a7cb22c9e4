/*
 * Builds JSON request strings for a user's shop goods list and for deleting one goods entry, then
 * hands each to PreferredStoreMyShopModelImpl with this class as the listener. The class relays
 * the model's callbacks to the view. Each request method resets loadType to 0 first, so a later
 * loadStart reports that value. Typed results close the DialogHelper dialog before they reach the
 * view, and failure messages are passed on unchanged.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.PreferredStoreMyShopLoadListener;
import com.valnora.laifucun.model.IPreferredStoreMyShopModel;
import com.valnora.laifucun.model.PreferredStoreMyShopModelImpl;
import com.valnora.laifucun.view.IPreferredStroeMyShopView;

public class PreferredStoreMyShopVM implements PreferredStoreMyShopLoadListener {

    private static final String TAG = PreferredStoreMyShopVM.class.getSimpleName();
    private IPreferredStroeMyShopView mView;
    private IPreferredStoreMyShopModel mMl;
    private Context mContext;
    /**
     * Kind of load reported to the view on loadStart; both request methods set it to 0 before
     * calling the model.
     */
    private int loadType;

    public PreferredStoreMyShopVM(Context context, IPreferredStroeMyShopView view) {
        mContext = context;
        mMl = new PreferredStoreMyShopModelImpl();
        mView = view;
    }

    /**
     * Requests one page of the shop's goods. For user "7", shop "3" and page "1", the model
     * receives a JSON string whose keys user_id, shop_user_id and p hold those values.
     */
    public void getInfo(String user_id, String shop_user_id, String p) throws HttpException {
        this.loadType = 0;
        JSONObject j = new JSONObject();
        j.put("user_id", user_id);
        j.put("shop_user_id", shop_user_id);
        j.put("p", p);
        String result = JsonMananger.beanToJson(j);
        mMl.getListData(result, this);
    }

    /**
     * Sends user_id and goods_id to the model's delete call. loadDelData is the listener method
     * that passes a delete response string to the view.
     */
    public void getDel(String user_id,String goods_id) throws HttpException {
        this.loadType = 0;
        JSONObject j = new JSONObject();
        j.put("user_id", user_id);
        j.put("goods_id", goods_id);
        String result = JsonMananger.beanToJson(j);
        mMl.getDelData(result, this);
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
    public void loadListData(PreferredStoreMyShopBean mPreferredStoreProfitDetailsBean, String str) {
        // The singleton dialog is closed first, so the view handles the list with the dialog
        // already dismissed.
        DialogHelper.getInstance().close();
        mView.loadListData(mPreferredStoreProfitDetailsBean, str);
    }

    @Override
    public void loadDelData(String str) {
        DialogHelper.getInstance().close();
        mView.loadDelData(str);
    }
}
