/*
 * Backs the shop home page with three independent loads, the page list, the advert list and a
 * goods list, shown on an IOptShopView. Each request serializes a JSON object of its arguments and
 * passes it to OptShopModelImpl with this object as listener. The replies come through
 * loadOptShop, loadOptShopAd and loadSuccessGoodsList, in the same order as the requests. Each of
 * them closes the DialogHelper dialog and then calls the matching view method.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.OptListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.OptShopLoadListener;
import com.valnora.laifucun.model.IOptShopModel;
import com.valnora.laifucun.model.OptShopModelImpl;
import com.valnora.laifucun.view.IOptShopView;

import java.util.List;

//商城模块
public class OptShopVM implements OptShopLoadListener {
    private static final String TAG = OptShopVM.class.getSimpleName();
    private Context mContext;
    private IOptShopModel mMl;
    private IOptShopView mView;
    /**
     * All three requests set it to 0, the value that loadStart gives the view.
     */
    private int loadType;

    public OptShopVM(Context context, IOptShopView view) {
        mContext = context;
        mMl = new OptShopModelImpl();
        mView = view;
    }

    //获取商城页面列表
    public void getListData(String user_id, String p) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("p", p);
        String result = JsonMananger.beanToJson(obj);
        mMl.getListData(result, this);
    }

    //获取商城页广告列表
    public void getAdListData(String user_id) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        String result = JsonMananger.beanToJson(obj);
        mMl.getAdListData(result, this);
    }

    //获取商城页面商品列表
    public void getHomePageGoodsListData(String user_id, String p, String order, String da, String xiao, String type) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("p", p);
        obj.put("order", order);
        obj.put("da", da);
        obj.put("xiao", xiao);
        // Here type is taken from the caller, whereas the search page in OptShopHistoryVM fixes it
        // to 1.
        obj.put("type", type);
        String result = JsonMananger.beanToJson(obj);
        mMl.loadHomePageGoodsListData(result, this);
    }

    /**
     * Empty; none of this class's data reaches the view through it.
     */
    @Override
    public void loadSuccess(Object o, String message) {

    }


    @Override
    public void loadComplete() {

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
    public void loadOptShop(OptListBean optListBean, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData(optListBean, message);
    }

    @Override
    public void loadSuccessGoodsList(HomePageGoodsNewListBean homePageGoodsNewListBean, String message) {
        DialogHelper.getInstance().close();
        mView.loadSuccessGoodsListComplete(homePageGoodsNewListBean, message);
    }

    /**
     * The advert list arrives as a raw List and is passed on unchanged, so its element type is not
     * checked here.
     */
    @Override
    public void loadOptShopAd(List listBeans, String message) {
        DialogHelper.getInstance().close();
        mView.loadAdListData(listBeans, message);
    }
}
