/*
 * Declares two calls on ApplicantEntityMyCunLoadListener, each taking a task id and typing the
 * listener with its own bean: the info bean or the msg bean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.ApplicantEntityMyCunInfoBean;
import com.valnora.laifucun.bean.ApplicantEntityMyCunMsgBean;
import com.valnora.laifucun.loadListener.ApplicantEntityMyCunLoadListener;

public interface IApplicantEntityMyCunModel {

    void getInfoData(String taskId, ApplicantEntityMyCunLoadListener<ApplicantEntityMyCunInfoBean> listener);
    void getMsgData(String taskId, ApplicantEntityMyCunLoadListener<ApplicantEntityMyCunMsgBean> listener);

}
