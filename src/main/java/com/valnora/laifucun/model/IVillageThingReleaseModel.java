/*
 * Declares submitting a release and fetching a QiNiu token, reported through
 * VillageThingReleaseLoadListener, with QiNiuBean as the token payload.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.loadListener.VillageThingReleaseLoadListener;

public interface IVillageThingReleaseModel {

    //提交发布
    void getSubmitData(String params, VillageThingReleaseLoadListener loadListener);

    //获取七牛token
    void getQiNiuTokenData(String params, VillageThingReleaseLoadListener<QiNiuBean> loadListener);

}
