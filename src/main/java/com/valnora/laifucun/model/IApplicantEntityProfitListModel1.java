/*
 * Has the same single list call as IApplicantEntityProfitListModel, but uses
 * ApplicantEntityProfitListBean1 and ApplicantEntityProfitListLoadListener1 instead.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.ApplicantEntityProfitListBean1;
import com.valnora.laifucun.loadListener.ApplicantEntityProfitListLoadListener1;

public interface IApplicantEntityProfitListModel1 {

    void getListData(String taskId, ApplicantEntityProfitListLoadListener1<ApplicantEntityProfitListBean1> listener);

}
