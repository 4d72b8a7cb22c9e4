/*
 * Declares two loads for a details screen: a list delivered as VillageListBean and the item
 * details as VillageOtherDetailsBean, both reported through VillageOtherDetailsLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.VillageListBean;
import com.valnora.laifucun.bean.VillageOtherDetailsBean;
import com.valnora.laifucun.loadListener.VillageOtherDetailsLoadListener;

public interface IVillageOtherDetailsModel {

    //列表
    void loadVillageListData(String params, VillageOtherDetailsLoadListener<VillageListBean> loadListener);

    //加载社区其他数据详情
    void loadVillageOtherDetailsData(String params, VillageOtherDetailsLoadListener<VillageOtherDetailsBean> loadListener);

}
