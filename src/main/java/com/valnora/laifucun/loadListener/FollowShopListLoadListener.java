/*
 * FollowShopListBean results arrive through loadListData with a message, and loadDelData passes a
 * message alone.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.FollowShopListBean;

public interface FollowShopListLoadListener<T> extends BaseLoadListener {

    void loadListData(FollowShopListBean bean, String msg);

    void loadDelData(String msg);

}
