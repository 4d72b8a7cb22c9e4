/*
 * Callback contract delivering a CollectGoodsListBean with a message, plus a message-only
 * loadDelData callback.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.CollectGoodsListBean;

public interface ICollectGoodsListView extends IBaseView {
    void loadListData(CollectGoodsListBean data,String msg);
    void loadDelData(String msg);
}
