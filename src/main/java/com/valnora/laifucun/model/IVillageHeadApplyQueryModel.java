/*
 * Declares one query that loads a VillageHeadApplyQueryBean and reports it through the shared
 * BaseLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.VillageHeadApplyQueryBean;

public interface IVillageHeadApplyQueryModel {

    //获取数据
    void loadVillageHeadApplyCodeData(final String params, BaseLoadListener<VillageHeadApplyQueryBean> loadListener);
}
