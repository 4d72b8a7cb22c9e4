/*
 * Declares one list load that delivers VillageListBean through a BaseLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.VillageListBean;

public interface IVillageThingModel {

    //加载社区事情数据列表
    void loadVillageListData(String params, BaseLoadListener<VillageListBean> loadListener);
}
