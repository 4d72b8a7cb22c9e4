/*
 * Loads a page of goods for the shop list. getInfo sends user_id, page p and type as a JSON string
 * to the model, with this object as listener. loadListData closes the DialogHelper dialog and then
 * hands the HomePageGoodsNewListBean and its message to the view. Failures and loadStart are
 * passed to the view unchanged.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.WholesaleShopLoadListener;
import com.valnora.laifucun.model.IWholesaleShopModel;
import com.valnora.laifucun.model.WholesaleShopModelImpl;
import com.valnora.laifucun.view.IWholesaleShopView;

/**
 * desc : 购物清单的相关数据
 */

public class WholesaleShopVM implements WholesaleShopLoadListener {

    private static final String TAG = "WholesaleShopVM";
    private Context mContext;
    /**
     * Set to 0 by getInfo and reported to the view by loadStart, so the view sees 0 for this
     * request.
     */
    private int loadType;
    private IWholesaleShopModel mMl;
    private IWholesaleShopView mView;

    public WholesaleShopVM(Context context, IWholesaleShopView iView) {
        mContext = context;
        mMl = new WholesaleShopModelImpl();
        mView = iView;
    }

    //购物清单
    public void getInfo(String user_id, String p, String type) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("p", p);
        // type is sent as given; this class makes no check on its value.
        jsonObject.put("type", type);
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.getListData(json, this);
    }

    @Override
    public void loadSuccess(Object result, String msg) {

    }

    @Override
    public void loadFailure(String msg) {
        // The dialog is not closed on failure; only loadListData closes it.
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
    public void loadListData(HomePageGoodsNewListBean info, String msg) {
        DialogHelper.getInstance().close();
        mView.loadListData(info, msg);
    }
}
