/*
 * Declares one list call taking a task id and a BaseLoadListener typed to
 * ApplicantEntityDcsListBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ApplicantEntityDcsListBean;

public interface IApplicantEntityDcsModel {

    void getListData(String taskId, BaseLoadListener<ApplicantEntityDcsListBean> listener);

}
