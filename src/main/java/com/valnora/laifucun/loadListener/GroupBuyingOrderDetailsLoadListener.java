/*
 * Three callbacks, each paired with a message: an order details bean, a String named list, and a
 * GroupBuyingGoodsDetailsFaceListBean also used by the goods details listener.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsFaceListBean;
import com.valnora.laifucun.bean.GroupBuyingOrderDetailsBean;

public interface GroupBuyingOrderDetailsLoadListener<T> extends BaseLoadListener {

    void loadInfoData(GroupBuyingOrderDetailsBean bean, String msg);
    void loadWuliuData(String list, String msg);//物流轨迹
    void loadTuanFaceData(GroupBuyingGoodsDetailsFaceListBean bean, String msg);//团员

}
