/*
 * Loads one list by a type string, typed to deliver HomePageGoodsNewListBean through a
 * BaseLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

public interface IHelpDisabledListModel {
    void getListData(String type, BaseLoadListener<HomePageGoodsNewListBean> listener);
}
