/*
 * Declares two calls that each take a task id; only the list call names its result bean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ApplicantEntityMsgListBean;

public interface IApplicantEntityMsgModel {

    void getListData(String taskId, BaseLoadListener<ApplicantEntityMsgListBean> listener);

    /**
     * The listener is raw here, so this call names no result bean type.
     */
    void getMsgReadtData(String taskId, BaseLoadListener listener);

}
