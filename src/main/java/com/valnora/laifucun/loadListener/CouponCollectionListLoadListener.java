/*
 * loadListData carries a CouponCollectionListBean and a message, and loadSubmitData carries only a
 * message.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.CouponCollectionListBean;

public interface CouponCollectionListLoadListener<T> extends BaseLoadListener {

    void loadListData(CouponCollectionListBean bean, String msg);

    void loadSubmitData(String msg);

}
