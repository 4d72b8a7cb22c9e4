/*
 * getListData takes a type string and a BaseLoadListener typed to HomePageGoodsNewListBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

public interface INewUserShopModel {
    //获取新人列表数据
    void getListData(String type, BaseLoadListener<HomePageGoodsNewListBean> listener);
}
