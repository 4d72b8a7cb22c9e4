/*
 * Callbacks for a shop screen: shop details and the goods list arrive as separate beans with
 * messages, while following the shop reports a message only.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.ShopBean;

public interface IShopView extends IBaseView {
    /**
     *
     * 获取店铺信息
     *
     */
    void loadInfoData(ShopBean data, String msg);

    /**
     *
     * 获取商品列表
     *
     * @param data
     * @param msg
     */
    void loadListData(HomePageGoodsNewListBean data, String msg);

    /**
     *
     * 关注
     *
     * @param msg
     */
    void loadGuanComplete(String msg);
}
