/*
 * Five callbacks, each with a message: two receive a HomeNewTongchengListBean, two a
 * HomePageGoodsNewListBean, and one a FaxianHotArticleBean.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.FaxianHotArticleBean;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

public interface HomeNewFaxianListLoadListener<T> extends BaseLoadListener {

    void loadListData(HomeNewTongchengListBean bean, String msg);
    /**
     * Uses the same bean type as loadListData, so implementers rely on which method is invoked to
     * tell the two lists apart.
     */
    void loadTuijianListData(HomeNewTongchengListBean bean, String msg);
    void loadShipinListData(HomePageGoodsNewListBean bean, String msg);
    void loadZhiboListData(HomePageGoodsNewListBean bean, String msg);
    void loadHotActicleData(FaxianHotArticleBean bean, String msg);

}
