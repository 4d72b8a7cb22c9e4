/*
 * Declares one details call taking a task id and a BaseLoadListener typed to
 * ApplicantEntityMsgDetailsBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ApplicantEntityMsgDetailsBean;

public interface IApplicantEntityMsgDetailsModel {

    void getDetailsData(String taskId, BaseLoadListener<ApplicantEntityMsgDetailsBean> listener);

}
