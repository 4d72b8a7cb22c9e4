/*
 * Declares loading a notice list as VillageNoticeListBean and one submit call for resolving or
 * rejecting, both reported through VillageNoticeListLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.VillageNoticeListBean;
import com.valnora.laifucun.loadListener.VillageNoticeListLoadListener;

public interface IVillageNoticeListModel {

    //列表
    void loadVillageNoticeListData(String params, VillageNoticeListLoadListener<VillageNoticeListBean> loadListener);

    //解决、拒绝
    void submitData(String params, VillageNoticeListLoadListener loadListener);
}
