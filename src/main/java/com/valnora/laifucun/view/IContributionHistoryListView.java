/*
 * Callback contract handing a ContributionHistoryListBean and a message string to its implementer.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ContributionHistoryListBean;

public interface IContributionHistoryListView extends IBaseView{
    void loadListData(ContributionHistoryListBean data,String msg);
}
