/*
 * Seven callbacks, each delivering one result with a message: beans for pay ways, an added order,
 * a payment and a default address, or booleans for two password checks, plus one message-only
 * payment result.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.AddressDefaultBean;
import com.valnora.laifucun.bean.FudouGoodsNewOrderAddData;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;

public interface FudouGoodsNewOrderLoadListener<T> extends BaseLoadListener {

    void loadPayWayData(PayWayBean bean, String msg);

    void loadAddOrderData(FudouGoodsNewOrderAddData bean, String msg);

    void loadPayOrderData(ReleaseInforMationPayBean bean, String msg);

    void loadPayOrderFudouData(String msg);

    /**
     * Here the bean parameter is named msg and the message string is msg1.
     */
    void loadAddressDefaultData(AddressDefaultBean msg, String msg1);

    /**
     * Has the same signature as loadCheckPayPsw, a boolean plus a message, so only the method
     * called tells the two results apart.
     */
    void loadPayPsw(boolean isTrue, String msg);

    void loadCheckPayPsw(boolean isTrue, String msg);

}
