/*
 * Declares the calls for a pay list screen: loading the list, adding an order, paying it and
 * loading payment methods, each reporting to YellowCarPayListLoadListener with its own payload
 * bean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.bean.YellowCarPayListBean;
import com.valnora.laifucun.bean.YellowCarPayOrderAddData;
import com.valnora.laifucun.loadListener.YellowCarPayListLoadListener;

public interface IYellowCarPayListModel {

    /**
     * Loads the list as YellowCarPayListBean.
     */
    void getListData(String params, YellowCarPayListLoadListener<YellowCarPayListBean> loadListener);

    //添加订单
    void loadAddOrderData(String params, YellowCarPayListLoadListener<YellowCarPayOrderAddData> loadListener);

    /**
     * Requests payment for an order; the result arrives as ReleaseInforMationPayBean.
     */
    void loadPayOrderData(String params, YellowCarPayListLoadListener<ReleaseInforMationPayBean> loadListener);

    /**
     * Loads the available payment methods as PayWayBean.
     */
    void loadPayWayData(String params, YellowCarPayListLoadListener<PayWayBean> loadListener);

}
