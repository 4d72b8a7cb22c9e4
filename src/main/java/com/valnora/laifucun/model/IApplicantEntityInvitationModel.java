/*
 * Declares one list call taking a task id and a BaseLoadListener typed to
 * ApplicantEntityInvitationListBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ApplicantEntityInvitationListBean;

public interface IApplicantEntityInvitationModel {

    void getListData(String taskId, BaseLoadListener<ApplicantEntityInvitationListBean> listener);

}
