package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.MegaphoneReportTypeListBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.loadListener.MegaphoneReportLoadListener;

/**
 * 群公告举报
 */
public interface IMegaphoneReportModel {
    //获取类别数据
    void getTypeData(String id, MegaphoneReportLoadListener<MegaphoneReportTypeListBean> listener);
    //获取七牛云uploadToken
    void getQiNiuTokenData(String shopId, MegaphoneReportLoadListener<QiNiuBean> listener);
    //提交
    void getSubmitData(String id, MegaphoneReportLoadListener listener);
}
