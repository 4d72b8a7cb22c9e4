/*
 * Declares two calls that each take a task id and report through the same
 * ApplicantEntityDcsApplyLoadListener type.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.loadListener.ApplicantEntityDcsApplyLoadListener;

public interface IApplicantEntityDcsApplyModel {

    void getInfoData(String taskId, ApplicantEntityDcsApplyLoadListener listener);

    void getQiNiuTokenData(String taskId, ApplicantEntityDcsApplyLoadListener listener);

}
