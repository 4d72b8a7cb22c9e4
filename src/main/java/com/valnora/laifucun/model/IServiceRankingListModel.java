/*
 * Two loaders share ServiceRankingListLoadListener. A key selects ServiceRankingListBean, and a
 * page string selects ServiceRankingTypeListBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.ServiceRankingListBean;
import com.valnora.laifucun.bean.ServiceRankingTypeListBean;
import com.valnora.laifucun.loadListener.ServiceRankingListLoadListener;

/**
 * 服务排名
 */

public interface IServiceRankingListModel {

    void getListData(String key, ServiceRankingListLoadListener<ServiceRankingListBean> listener);

    void getTypeListData(String page, ServiceRankingListLoadListener<ServiceRankingTypeListBean> listener);

}
