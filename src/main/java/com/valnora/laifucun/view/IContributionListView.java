/*
 * Callback contract delivering a ContributionListBean with a message, plus loadSuccessFollow,
 * which takes a single string named data.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ContributionListBean;

public interface IContributionListView  extends IBaseView{
    void loadListData(ContributionListBean data,String msg);
    void loadSuccessFollow(String data);
}
