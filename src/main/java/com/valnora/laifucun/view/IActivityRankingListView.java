/*
 * Callback contract that hands an ActivityRankingListBean and a message string to its implementer.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ActivityRankingListBean;

public interface IActivityRankingListView extends IBaseView {
    void loadListData(ActivityRankingListBean data,String msg);
}
