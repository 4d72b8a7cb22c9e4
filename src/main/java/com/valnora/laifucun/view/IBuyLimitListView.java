/*
 * Callback contract delivering a HomePageGoodsNewListBean and a BuyLimitTimeListBean through
 * separate methods, each with a message string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.BuyLimitTimeListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

public interface IBuyLimitListView extends IBaseView {
    void loadListData(HomePageGoodsNewListBean data,String msg);
    void loadTimeListData(BuyLimitTimeListBean data,String msg);
}
