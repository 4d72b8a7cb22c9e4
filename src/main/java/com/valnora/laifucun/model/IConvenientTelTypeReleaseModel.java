/*
 * Declares three calls on ConvenientTelReleaseLoadListener. The tel type call reports
 * ConvenientTelTypeListBean, the QiNiu token call reports QiNiuBean, and the submit call passes
 * the listener raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.ConvenientTelTypeListBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.loadListener.ConvenientTelReleaseLoadListener;

public interface IConvenientTelTypeReleaseModel {

    void getTelTypeData(String taskId, ConvenientTelReleaseLoadListener<ConvenientTelTypeListBean> listener);
    void getQiNiuTokenData(String taskId, ConvenientTelReleaseLoadListener<QiNiuBean> listener);
    void getSubmitData(String taskId, ConvenientTelReleaseLoadListener listener);

}
