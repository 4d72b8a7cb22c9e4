package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.MegaphoneTypeBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.loadListener.MegaphoneReleaseLoadListener;

/**
 * 群公告发布
 */
public interface IMegaphoneReleaseModel {
    //获取类别数据
    void getListTypeData(String id, MegaphoneReleaseLoadListener<MegaphoneTypeBean> listener);
    //获取七牛云uploadToken
    void getQiNiuTokenData(String shopId, MegaphoneReleaseLoadListener<QiNiuBean> listener);
    //提交
    void getSubmitData(String id, MegaphoneReleaseLoadListener listener);
}
