/*
 * Callback contract handing a ContentRankingListBean and a message string to its implementer.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ContentRankingListBean;

public interface IContentRankingListView extends IBaseView {
    void loadListData(ContentRankingListBean data,String msg);
}
