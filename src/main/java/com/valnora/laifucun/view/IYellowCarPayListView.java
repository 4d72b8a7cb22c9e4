package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.bean.YellowCarPayListBean;
import com.valnora.laifucun.bean.YellowCarPayOrderAddData;

/**
 * Covers the list, pay-way, order creation and payment steps, each as its own callback. Payment
 * reuses ReleaseInforMationPayBean.
 */
public interface IYellowCarPayListView extends IBaseView {
    /**
     * 获取数据
     *
     * @param data
     * @param msg
     */
    void loadListData(YellowCarPayListBean data, String msg);

    /**
     * 获取支付方式
     *
     * @param data
     * @param msg
     */
    void loadPayWayData(PayWayBean data, String msg);

    /**
     * 下单接口
     *
     * @param data
     * @param msg
     */
    void loadAddOrderData(YellowCarPayOrderAddData data, String msg);

    /**
     * 支付接口
     *
     * @param data
     * @param msg
     */
    void loadPayOrderData(ReleaseInforMationPayBean data, String msg);
}
