/*
 * IBaseView contract with one callback taking a PingListBean and a tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.PingListBean;

public interface IPingListView extends IBaseView {
    void loadListData(PingListBean data, String tag);

}
