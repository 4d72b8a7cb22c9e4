/*
 * Declares a single list load for a wholesale shop.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.loadListener.WholesaleShopLoadListener;

public interface IWholesaleShopModel {

    /**
     * Delivers the goods list as HomePageGoodsNewListBean to the listener.
     */
    void getListData(String params, WholesaleShopLoadListener<HomePageGoodsNewListBean> loadListener);

}
