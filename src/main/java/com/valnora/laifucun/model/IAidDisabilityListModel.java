/*
 * Declares two token-based loads reported through AidDisabilityListLoadListener. getListData
 * yields a list of items typed as HomePageNewsListBean.ListBean, the home news item type, and
 * getAdListData yields an AidDisabilityListBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.AidDisabilityListBean;
import com.valnora.laifucun.bean.HomePageNewsListBean;
import com.valnora.laifucun.loadListener.AidDisabilityListLoadListener;

import java.util.List;

public interface IAidDisabilityListModel {
    void getListData(String token, AidDisabilityListLoadListener<List<HomePageNewsListBean.ListBean>> loadListener);

    void getAdListData(String token, AidDisabilityListLoadListener<AidDisabilityListBean> loadListener);
}
