/*
 * Two callbacks: a FudouShopListBean through loadListData and a FudouAreaInfoBean through
 * loadInfoData, each paired with a message.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.FudouAreaInfoBean;
import com.valnora.laifucun.bean.FudouShopListBean;

public interface FudouAreaLoadListener<T> extends BaseLoadListener {

    void loadListData(FudouShopListBean bean, String msg);

    void loadInfoData(FudouAreaInfoBean bean, String msg);

}
