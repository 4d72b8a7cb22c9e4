/*
 * Callbacks for a shop screen: the goods list bean and the shop info bean, each with a code, plus
 * a code-only guan completion.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.ShopBean;

public interface ShopLoadListener<T> extends BaseLoadListener {

    void loadListData(HomePageGoodsNewListBean listBean, String code);

    void loadInfoData(ShopBean infoBean, String code);

    void loadGuanComplete(String code);
}
