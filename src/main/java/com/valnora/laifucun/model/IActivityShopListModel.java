/*
 * Declares one token-based load of a HomePageGoodsNewListBean, reported through a
 * BaseLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

public interface IActivityShopListModel {
    void getListData(String token,BaseLoadListener<HomePageGoodsNewListBean> loadListener);
}
