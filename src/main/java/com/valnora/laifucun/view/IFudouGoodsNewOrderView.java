/*
 * Callback contract delivering an AddressDefaultBean, a FudouGoodsNewOrderAddData, a PayWayBean
 * and a ReleaseInforMationPayBean, each with a message, plus a message-only loadPayOrderFudouData
 * callback.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.AddressDefaultBean;
import com.valnora.laifucun.bean.FudouGoodsNewOrderAddData;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;

public interface IFudouGoodsNewOrderView extends IBaseView {
    void loadAddressDefaultData(AddressDefaultBean data, String msg);
    void loadAddOrderData(FudouGoodsNewOrderAddData data,String msg);
    void loadPayWayData(PayWayBean data,String msg);
    void loadPayOrderData(ReleaseInforMationPayBean data,String msg);
    void loadPayOrderFudouData(String msg);
    /**
     * Carries a boolean and a pwdStatus string rather than a bean and a message.
     */
    void loadCheckPayPswComplete(boolean isSet,String pwdStatus);
    void loadPayPswComplete(boolean success,String msg);
}
