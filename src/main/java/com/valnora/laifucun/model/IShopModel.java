/*
 * Two typed loaders share ShopLoadListener: a news_id yields HomePageGoodsNewListBean and a
 * shop_id yields ShopBean. getGuanData takes a shop_id and uses the listener raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.ShopBean;
import com.valnora.laifucun.loadListener.ShopLoadListener;

/**
 * 我的店铺
 */

public interface IShopModel {

    void getListData(String news_id, ShopLoadListener<HomePageGoodsNewListBean> listener);

    void getInfoData(String shop_id, ShopLoadListener<ShopBean> listener);

    void getGuanData(String shop_id, ShopLoadListener listener);

}
