/*
 * Callback contract carrying two results to its implementer: a List of
 * HomePageNewsListBean.ListBean items and an AidDisabilityListBean, each paired with a message
 * string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.AidDisabilityListBean;
import com.valnora.laifucun.bean.HomePageNewsListBean;

import java.util.List;

public interface IAidDisabilityListView extends IBaseView{
    void loadListData(List<HomePageNewsListBean.ListBean> data,String msg);
    void loadAdListData(AidDisabilityListBean data,String msg);
}
