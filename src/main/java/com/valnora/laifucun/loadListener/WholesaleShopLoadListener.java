/*
 * Extends BaseLoadListener with one callback that delivers a HomePageGoodsNewListBean and its
 * message, the bean type ActivityShopListModelImpl passes to loadSuccess.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

public interface WholesaleShopLoadListener<T> extends BaseLoadListener {

    void loadListData(HomePageGoodsNewListBean bean, String msg);

}
