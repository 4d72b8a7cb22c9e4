/*
 * IBaseView contract receiving an OptSearchHistoryListBean and a HomePageGoodsNewListBean; the
 * goods callback matches the one in IOptShopView exactly.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.OptSearchHistoryListBean;

public interface IOptShopSearchHistoryView extends IBaseView {
    void loadHistoryListData(OptSearchHistoryListBean data, String tag);
    void loadSuccessGoodsListComplete(HomePageGoodsNewListBean data, String tag);
}
