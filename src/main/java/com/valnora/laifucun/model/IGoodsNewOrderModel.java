/*
 * Declares eight calls sharing GoodsNewOrderLoadListener, each taking a task id and typing the
 * listener to a result bean. The info, add order, pay order and pay way calls each have their own
 * bean. The group buying and wholesale add calls share GoodsNewOrderAddWholesaleData, and the two
 * Yun calls share GoodsNewOrderYunData.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.GoodsNewOrderAddData;
import com.valnora.laifucun.bean.GoodsNewOrderAddWholesaleData;
import com.valnora.laifucun.bean.GoodsNewOrderData;
import com.valnora.laifucun.bean.GoodsNewOrderYunData;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.loadListener.GoodsNewOrderLoadListener;

public interface IGoodsNewOrderModel {

    void loadInfoData(String taskId, GoodsNewOrderLoadListener<GoodsNewOrderData> listener);
    void loadAddOrderData(String taskId, GoodsNewOrderLoadListener<GoodsNewOrderAddData> listener);
    void loadPayOrderData(String taskId, GoodsNewOrderLoadListener<ReleaseInforMationPayBean> listener);
    void loadPayWayData(String taskId, GoodsNewOrderLoadListener<PayWayBean> listener);
    /**
     * Reports the same bean type as loadAddOrderWholesaleData below, so one listener type serves
     * both add paths.
     */
    void loadAddOrderGroupBuyingData(String taskId, GoodsNewOrderLoadListener<GoodsNewOrderAddWholesaleData> listener);
    void loadAddOrderWholesaleData(String taskId, GoodsNewOrderLoadListener<GoodsNewOrderAddWholesaleData> listener);
    void loadYunGroupBuyingOrderData(String taskId, GoodsNewOrderLoadListener<GoodsNewOrderYunData> listener);
    void loadYunOrderData(String taskId, GoodsNewOrderLoadListener<GoodsNewOrderYunData> listener);

}
