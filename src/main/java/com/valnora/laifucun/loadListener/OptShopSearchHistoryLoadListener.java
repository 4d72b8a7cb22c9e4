/*
 * Callbacks delivering the opt shop search history list and a goods list bean, each together with
 * a code string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.OptSearchHistoryListBean;

public interface OptShopSearchHistoryLoadListener<T> extends BaseLoadListener {

    void loadOptShopHistory(OptSearchHistoryListBean listBean, String code);

    void loadSuccessGoodsList(HomePageGoodsNewListBean listBean, String code);
}
