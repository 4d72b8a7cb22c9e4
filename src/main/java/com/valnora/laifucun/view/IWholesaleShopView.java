/*
 * Single callback handing the implementing screen a goods list bean together with a message
 * string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

public interface IWholesaleShopView extends IBaseView {
    /**
     *
     * 获取数据
     *
     * @param data
     * @param msg
     */
    void loadListData(HomePageGoodsNewListBean data, String msg);
}
