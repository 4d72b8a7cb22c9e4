/*
 * Callback contract handing a GroupBuyingListBean and a message string to its implementer.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.GroupBuyingListBean;

public interface IGroupBuyingListView extends IBaseView {
    void loadListData(GroupBuyingListBean data,String msg);
}
