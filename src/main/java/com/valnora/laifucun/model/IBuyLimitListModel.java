/*
 * Declares two calls sharing BuyLimitListLoadListener. One is typed to HomePageGoodsNewListBean
 * and the other to BuyLimitTimeListBean, and each takes a task id.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.BuyLimitTimeListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.loadListener.BuyLimitListLoadListener;

public interface IBuyLimitListModel {

    void getListData(String taskId, BuyLimitListLoadListener<HomePageGoodsNewListBean> listener);

    void getTimeListData(String taskId, BuyLimitListLoadListener<BuyLimitTimeListBean> listener);

}
