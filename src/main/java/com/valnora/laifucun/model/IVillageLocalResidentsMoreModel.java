/*
 * Declares one fetch, with the same signature as the local residents model, delivering
 * VillageLocalResidentsBean to a BaseLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.VillageLocalResidentsBean;

public interface IVillageLocalResidentsMoreModel {

    //获取数据
    void getLocalResidentsData(String params, BaseLoadListener<VillageLocalResidentsBean> loadListener);
}
