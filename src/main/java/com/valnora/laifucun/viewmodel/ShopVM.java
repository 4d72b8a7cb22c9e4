/*
 * Backs a shop page with three requests to one ShopModelImpl: getInfo for the shop's basic info,
 * getList for a page of list data, and getGuanData to follow the shop. Each builds a JSON string
 * from its arguments and passes this object as listener. The model's typed answers close the
 * DialogHelper singleton's dialog and go to the IShopView as a ShopBean, a
 * HomePageGoodsNewListBean or a plain message. Start and failure events go to the view unchanged.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.ShopBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.ShopLoadListener;
import com.valnora.laifucun.model.IShopModel;
import com.valnora.laifucun.model.ShopModelImpl;
import com.valnora.laifucun.view.IShopView;

public class ShopVM implements ShopLoadListener {

    private static final String TAG = "ShopVM";
    private IShopModel mMl;
    private Context mContext;
    /**
     * Every request resets this to 0, and loadStart reports it to the view.
     */
    private int loadType;
    private IShopView mView;

    public ShopVM(Context context, IShopView view) {
        mContext = context;
        mMl = new ShopModelImpl();
        mView = view;
    }

    //获取基本信息
    public void getInfo(String user_id, String shop_id) throws HttpException {
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("user_id", user_id);
        json.put("shop_id", shop_id);
        String data = JsonMananger.beanToJson(json);
        mMl.getInfoData(data, this);

    }

    //获取列表数据
    public void getList(String user_id, String shop_id, String p) throws HttpException {
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("user_id", user_id);
        json.put("shop_id", shop_id);
        json.put("p", p);
        String data = JsonMananger.beanToJson(json);
        mMl.getListData(data, this);

    }

    //关注店铺
    public void getGuanData(String user_id, String shop_id) throws HttpException {
        loadType = 0;
        JSONObject json = new JSONObject();
        // This request names the user uid rather than user_id, which the other two requests use;
        // the model receives exactly these keys.
        json.put("uid", user_id);
        json.put("shop_id", shop_id);
        String data = JsonMananger.beanToJson(json);
        mMl.getGuanData(data, this);

    }


    /**
     * Does nothing; shop results reach the view only through the three typed callbacks below.
     */
    @Override
    public void loadSuccess(Object object, String msg) {

    }

    @Override
    public void loadFailure(String strError) {
        mView.loadFailure(strError);
    }

    @Override
    public void loadFailureDialog(String strError) {
        mView.loadFailureDialog(strError);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadInfoData(ShopBean shopBean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadInfoData(shopBean, msg);
    }

    @Override
    public void loadListData(HomePageGoodsNewListBean homePageGoodsListBean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadListData(homePageGoodsListBean, msg);
    }

    @Override
    public void loadGuanComplete(String messgae) {
        DialogHelper.getInstance().close();
        mView.loadGuanComplete(messgae);
    }
}
