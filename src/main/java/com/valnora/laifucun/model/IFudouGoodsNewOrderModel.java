/*
 * Declares seven calls that share FudouGoodsNewOrderLoadListener, each taking a task id. The
 * default address, add order, pay order and pay way calls fix the listener's bean type. The Fudou
 * pay call and both pay password calls pass it raw and name no result bean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.AddressDefaultBean;
import com.valnora.laifucun.bean.FudouGoodsNewOrderAddData;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.loadListener.FudouGoodsNewOrderLoadListener;

public interface IFudouGoodsNewOrderModel {

    void loadAddressDefaultData(String taskId, FudouGoodsNewOrderLoadListener<AddressDefaultBean> listener);
    void loadAddOrderData(String taskId, FudouGoodsNewOrderLoadListener<FudouGoodsNewOrderAddData> listener);
    /**
     * Uses the same ReleaseInforMationPayBean as loadPayOrderData in IGoodsNewOrderModel.
     */
    void loadPayOrderData(String taskId, FudouGoodsNewOrderLoadListener<ReleaseInforMationPayBean> listener);
    void loadPayWayData(String taskId, FudouGoodsNewOrderLoadListener<PayWayBean> listener);
    void loadPayOrderFudouData(String taskId, FudouGoodsNewOrderLoadListener listener);
    void getCheckPayPswData(String taskId, FudouGoodsNewOrderLoadListener listener);
    void getPayPswData(String taskId, FudouGoodsNewOrderLoadListener listener);

}
