/*
 * Declares one list call taking a task id and a BaseLoadListener typed to
 * ApplicantEntityInvitationProfitListBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ApplicantEntityInvitationProfitListBean;

public interface IApplicantEntityInvitationProfitModel {

    void getListData(String taskId, BaseLoadListener<ApplicantEntityInvitationProfitListBean> listener);

}
