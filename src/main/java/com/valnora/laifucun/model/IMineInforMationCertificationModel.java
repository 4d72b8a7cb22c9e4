package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.loadListener.MineInforMationCertificationLoadListener;

/**
 * 我的-信息-认证身份
 */
public interface IMineInforMationCertificationModel {
    //获取七牛云uploadToken
    void getQiNiuTokenData(String id, MineInforMationCertificationLoadListener<QiNiuBean> listener);
    //提交
    void getSubmitData(String userType, MineInforMationCertificationLoadListener listener);
}
