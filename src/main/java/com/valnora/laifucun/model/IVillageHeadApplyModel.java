/*
 * Declares the calls for an application form: fetching a QiNiu token, loading the form's code data
 * as VillageHeadApplyCodeBean, and submitting; only the data load fixes a listener payload type.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.VillageHeadApplyCodeBean;
import com.valnora.laifucun.loadListener.VillageHeadApplyLoadListener;

public interface IVillageHeadApplyModel {

    //获取七牛token
    void getQiNiuTokenData(String params, VillageHeadApplyLoadListener loadListener);

    //获取数据
    void loadVillageHeadApplyCodeData(final String params, VillageHeadApplyLoadListener<VillageHeadApplyCodeBean> loadListener);

    //提交
    void loadSubmitData(String params, VillageHeadApplyLoadListener loadListener);

}
