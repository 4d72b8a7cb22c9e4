/*
 * Two callbacks, each with a message: a HomePageGoodsNewListBean, the same type the home page
 * listener uses, and a BuyLimitTimeListBean.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.BuyLimitTimeListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

public interface BuyLimitListLoadListener<T> extends BaseLoadListener {

    void loadListData(HomePageGoodsNewListBean bean, String msg);

    void loadTimeListData(BuyLimitTimeListBean bean, String msg);

}
