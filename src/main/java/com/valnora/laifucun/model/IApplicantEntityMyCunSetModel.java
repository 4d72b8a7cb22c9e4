/*
 * Declares three calls on ApplicantEntityMyCunSetLoadListener, each taking a task id. Only
 * getInfoData fixes the listener's bean type; the submit and QiNiu token calls pass it raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.ApplicantEntityMyCunSetInfoBean;
import com.valnora.laifucun.loadListener.ApplicantEntityMyCunSetLoadListener;

public interface IApplicantEntityMyCunSetModel {

    void getInfoData(String taskId, ApplicantEntityMyCunSetLoadListener<ApplicantEntityMyCunSetInfoBean> listener);
    void getSubmitData(String taskId, ApplicantEntityMyCunSetLoadListener listener);
    void getQiNiuTokenData(String taskId, ApplicantEntityMyCunSetLoadListener listener);

}
