/*
 * Callback contract handing a ContributionMyListBean and a message string to its implementer.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ContributionMyListBean;

public interface IContributionMyListView extends IBaseView {
    void loadListData(ContributionMyListBean data,String msg);
}
