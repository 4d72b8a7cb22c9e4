/*
 * IBaseView contract with three callbacks: an OptListBean, a List of OptAdListBean items, and a
 * HomePageGoodsNewListBean, each with a String tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.OptAdListBean;
import com.valnora.laifucun.bean.OptListBean;

import java.util.List;

public interface IOptShopView extends IBaseView {
    void loadListData(OptListBean data, String tag);
    void loadAdListData(List<OptAdListBean> data, String tag);
    void loadSuccessGoodsListComplete(HomePageGoodsNewListBean data, String tag);
}
