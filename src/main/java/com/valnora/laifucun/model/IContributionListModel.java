/*
 * Declares a list call and a His list call typed to ContributionListBean, plus a loadSuccessFollow
 * call whose ContributionListLoadListener is raw. All three take a task id.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.ContributionListBean;
import com.valnora.laifucun.loadListener.ContributionListLoadListener;

public interface IContributionListModel {

    void getListData(String taskId, ContributionListLoadListener<ContributionListBean> listener);
    void loadSuccessFollow(String taskId, ContributionListLoadListener listener);
    void getHisListData(String taskId, ContributionListLoadListener<ContributionListBean> listener);

}
