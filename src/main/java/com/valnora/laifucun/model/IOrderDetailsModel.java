/*
 * Both methods take the same order_sn and report through OrderDetailsLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.OrderDetailsBean;
import com.valnora.laifucun.loadListener.OrderDetailsLoadListener;

/**
 * 村超
 */

public interface IOrderDetailsModel {

    void getInfoData(String order_sn, OrderDetailsLoadListener<OrderDetailsBean> listener);

    /**
     * The listener is raw here, so no result type is declared for this call.
     */
    void getWuliuData(String order_sn, OrderDetailsLoadListener listener);

}
