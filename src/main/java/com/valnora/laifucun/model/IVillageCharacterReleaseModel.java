/*
 * Declares the two calls a release screen needs: submitting a post and fetching a QiNiu upload
 * token, both reported through VillageCharacterReleaseLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.loadListener.VillageCharacterReleaseLoadListener;

public interface IVillageCharacterReleaseModel {

    //提交发布
    void getSubmitData(String params, VillageCharacterReleaseLoadListener loadListener);

    //获取七牛token
    void getQiNiuTokenData(String params, VillageCharacterReleaseLoadListener<QiNiuBean> loadListener);

}
