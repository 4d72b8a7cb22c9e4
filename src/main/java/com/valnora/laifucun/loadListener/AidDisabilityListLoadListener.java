/*
 * Delivers two results to an implementer, each with a message: a list of
 * HomePageNewsListBean.ListBean items, a type borrowed from the home news bean, and an
 * AidDisabilityListBean.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.AidDisabilityListBean;
import com.valnora.laifucun.bean.HomePageNewsListBean;

import java.util.List;

public interface AidDisabilityListLoadListener<T> extends BaseLoadListener {

    void loadListData(List<HomePageNewsListBean.ListBean> bean, String msg);

    void loadAdListData(AidDisabilityListBean bean, String msg);

}
