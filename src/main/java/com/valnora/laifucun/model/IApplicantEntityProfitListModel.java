/*
 * Declares one list call taking a task id and a listener typed to ApplicantEntityProfitListBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.ApplicantEntityProfitListBean;
import com.valnora.laifucun.loadListener.ApplicantEntityProfitListLoadListener;

public interface IApplicantEntityProfitListModel {

    void getListData(String taskId, ApplicantEntityProfitListLoadListener<ApplicantEntityProfitListBean> listener);

}
