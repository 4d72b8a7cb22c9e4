/*
 * Callbacks for the opt shop screen: the shop bean, a java.util.List of ad beans and a goods list
 * bean, each passed together with a code string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.OptAdListBean;
import com.valnora.laifucun.bean.OptListBean;

import java.util.List;

public interface OptShopLoadListener<T> extends BaseLoadListener {


    void loadOptShop(OptListBean bean, String cdoe);

    void loadOptShopAd(List<OptAdListBean> optAdListBeans, String code);

    void loadSuccessGoodsList(HomePageGoodsNewListBean listBean, String code);
}
