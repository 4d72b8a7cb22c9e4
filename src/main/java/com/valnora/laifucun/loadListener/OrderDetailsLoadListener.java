/*
 * Callbacks for order details: the details bean, and a wuliu result passed as a plain String, each
 * with a code.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.OrderDetailsBean;

public interface OrderDetailsLoadListener<T> extends BaseLoadListener {

    void loadInfoData(OrderDetailsBean list, String code);
    void loadWuliuData(String list,String code);

}
