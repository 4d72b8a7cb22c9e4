/*
 * Three loaders share the OptShopLoadListener type: one yields an OptListBean, one a List of
 * OptAdListBean chosen by type, and one a HomePageGoodsNewListBean chosen by criteria.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.OptAdListBean;
import com.valnora.laifucun.bean.OptListBean;
import com.valnora.laifucun.loadListener.OptShopLoadListener;

import java.util.List;

/**
 * 村超
 */

public interface IOptShopModel {

    void getListData(String p_id, OptShopLoadListener<OptListBean> listener);

    void getAdListData(String type, OptShopLoadListener<List<OptAdListBean>> listener);

    void loadHomePageGoodsListData(String criteria, OptShopLoadListener<HomePageGoodsNewListBean> listener);

}
