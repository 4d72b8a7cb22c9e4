/*
 * Declares four calls on CommunityGroupApplicantEntityLoadListener, each taking a task id. Both
 * list calls report CommunityGroupApplicantEntityListBean, while the add and del calls pass the
 * listener raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.CommunityGroupApplicantEntityListBean;
import com.valnora.laifucun.loadListener.CommunityGroupApplicantEntityLoadListener;

public interface ICommunityGroupApplicantEntityListModel {

    void getListData(String taskId, CommunityGroupApplicantEntityLoadListener<CommunityGroupApplicantEntityListBean> listener);
    /**
     * Has the same bean type as getListData, so a listener typed for one also fits the other.
     */
    void getListBencunData(String taskId, CommunityGroupApplicantEntityLoadListener<CommunityGroupApplicantEntityListBean> listener);
    void getAddData(String taskId, CommunityGroupApplicantEntityLoadListener listener);
    void getDelData(String taskId, CommunityGroupApplicantEntityLoadListener listener);

}
