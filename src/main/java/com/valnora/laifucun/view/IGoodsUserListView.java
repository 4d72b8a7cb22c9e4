/*
 * Callback contract handing a GoodsUserListBean and a message string to its implementer.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.GoodsUserListBean;

public interface IGoodsUserListView extends IBaseView {
    void loadListData(GoodsUserListBean data,String msg);
}
