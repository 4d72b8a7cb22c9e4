/*
 * A news_id yields a HomePageGoodsNewListBean through BaseLoadListener. getGuanData takes a
 * shop_id and uses the listener raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

/**
 * 视频商品列表
 */

public interface IVideoGoodsListModel {

    void getListData(String news_id, BaseLoadListener<HomePageGoodsNewListBean> listener);

    void getGuanData(String shop_id, BaseLoadListener listener);

}
