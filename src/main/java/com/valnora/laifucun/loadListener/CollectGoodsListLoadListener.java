/*
 * A CollectGoodsListBean arrives through loadListData with a message, and loadDelData passes a
 * message alone.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.CollectGoodsListBean;

public interface CollectGoodsListLoadListener<T> extends BaseLoadListener {

    void loadListData(CollectGoodsListBean bean, String msg);

    void loadDelData(String msg);

}
