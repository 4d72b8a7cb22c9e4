/*
 * Serves the shop search page: it loads the user's search history and fetches goods by category,
 * by keyword, or by keyword with sort options, showing results on an IOptShopSearchHistoryView.
 * Every request builds a JSON object, serializes it and sends it to OptShopHistoryModelImpl with
 * this object as listener. The three goods requests all call loadHomePageGoodsListData and differ
 * only in the keys they send, so they share one reply path, loadSuccessGoodsList. The history
 * comes back through loadOptShopHistory. Both typed replies close the DialogHelper dialog before
 * calling the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.OptSearchHistoryListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.OptShopSearchHistoryLoadListener;
import com.valnora.laifucun.model.IOptShopHistoryModel;
import com.valnora.laifucun.model.OptShopHistoryModelImpl;
import com.valnora.laifucun.view.IOptShopSearchHistoryView;

//搜索页
public class OptShopHistoryVM implements OptShopSearchHistoryLoadListener {
    private static final String TAG = OptShopHistoryVM.class.getSimpleName();
    private Context mContext;
    private IOptShopHistoryModel mMl;
    private IOptShopSearchHistoryView mView;
    /**
     * Every request sets it to 0, and loadStart forwards it.
     */
    private int loadType;

    public OptShopHistoryVM(Context context, IOptShopSearchHistoryView view) {
        mContext = context;
        mMl = new OptShopHistoryModelImpl();
        mView = view;
    }

    //获取商城页搜索历史记录
    public void getListData(String user_id) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        String result = JsonMananger.beanToJson(obj);
        mMl.getHistoryListData(result, this);
    }

    //获取商城某个分类内的商品
    public void getHomePageGoodsCateIdListData(String user_id, String pn, String cate_id, String order) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        // The pn argument is sent under the key p. The type key is fixed to 1 for every goods
        // request in this class.
        obj.put("p", pn);
        obj.put("cate_id", cate_id);
        obj.put("order", order);
        obj.put("type", "1");
        String result = JsonMananger.beanToJson(obj);
        mMl.loadHomePageGoodsListData(result, this);
    }

    //获取商城页面列表 搜索
    public void getHomePageGoodsListData(String user_id, String pn, String keyword, String shop_id) throws HttpException {
        // Keyword search sends keyword and shop_id, and has no order, da or xiao keys, unlike the
        // seven-argument overload.
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("p", pn);
        obj.put("keyword", keyword);
        obj.put("shop_id", shop_id);
        obj.put("type", "1");
        String result = JsonMananger.beanToJson(obj);
        mMl.loadHomePageGoodsListData(result, this);
    }

    //获取商城页面列表 排序
    public void getHomePageGoodsListData(String user_id, String pn, String order, String da, String xiao, String keyword, String shop_id) throws HttpException {
        // This is the keyword search plus order, da and xiao. The overloads differ only in how
        // many String arguments they take, so the argument count decides which one runs.
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("p", pn);
        obj.put("order", order);
        obj.put("da", da);
        obj.put("xiao", xiao);
        obj.put("keyword", keyword);
        obj.put("shop_id", shop_id);
        obj.put("type", "1");
        String result = JsonMananger.beanToJson(obj);
        mMl.loadHomePageGoodsListData(result, this);
    }

    /**
     * Left empty; data arrives only through loadSuccessGoodsList and loadOptShopHistory.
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
    public void loadSuccessGoodsList(HomePageGoodsNewListBean homePageGoodsNewListBean, String message) {
        // This one callback serves all three goods requests, so the view receives the same bean
        // type whether the list came from a category, a keyword or a sorted search.
        DialogHelper.getInstance().close();
        mView.loadSuccessGoodsListComplete(homePageGoodsNewListBean, message);
    }

    @Override
    public void loadOptShopHistory(OptSearchHistoryListBean optSearchHistoryListBean, String message) {
        DialogHelper.getInstance().close();
        mView.loadHistoryListData(optSearchHistoryListBean, message);
    }
}
