/*
 * Declares a goods list load and a delete call, both reported through
 * CollectGoodsListLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.CollectGoodsListBean;
import com.valnora.laifucun.loadListener.CollectGoodsListLoadListener;

public interface IZuGoodsListModel {

    /**
     * Delivers the list as CollectGoodsListBean.
     */
    void getListData(String params, CollectGoodsListLoadListener<CollectGoodsListBean> loadListener);

    /**
     * The delete call takes a raw listener, so no payload type is fixed.
     */
    void getDelData(String params, CollectGoodsListLoadListener loadListener);
}
