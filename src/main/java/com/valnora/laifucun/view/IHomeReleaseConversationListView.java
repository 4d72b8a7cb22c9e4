/*
 * IBaseView contract with two result callbacks, one taking a whole HomeReleaseConversationListBean
 * and one taking a single HomeReleaseConversationBean.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.HomeReleaseConversationBean;
import com.valnora.laifucun.bean.HomeReleaseConversationListBean;

public interface IHomeReleaseConversationListView extends IBaseView {
    void loadListData(HomeReleaseConversationListBean data, String tag);

    void loadAddData(HomeReleaseConversationBean  data, String tag);
}
