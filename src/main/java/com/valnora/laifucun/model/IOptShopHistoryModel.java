/*
 * Pairs a history loader keyed by p_id with a goods loader keyed by a criteria string. Both report
 * through OptShopSearchHistoryLoadListener, with the type argument set separately for each call.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.OptSearchHistoryListBean;
import com.valnora.laifucun.loadListener.OptShopSearchHistoryLoadListener;

/**
 * 村超搜索历史
 */

public interface IOptShopHistoryModel {

    void getHistoryListData(String p_id, OptShopSearchHistoryLoadListener<OptSearchHistoryListBean> listener);

    void loadHomePageGoodsListData(String criteria, OptShopSearchHistoryLoadListener<HomePageGoodsNewListBean> listener);

}
