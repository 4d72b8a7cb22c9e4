/*
 * Extends BaseLoadListener with four callbacks, each handing over a different bean with its
 * message: a YellowCarPayListBean, a YellowCarPayOrderAddData, a ReleaseInforMationPayBean and a
 * PayWayBean.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.bean.YellowCarPayListBean;
import com.valnora.laifucun.bean.YellowCarPayOrderAddData;

public interface YellowCarPayListLoadListener<T> extends BaseLoadListener {

    void loadListData(YellowCarPayListBean bean, String msg);

    void loadAddOrderData(YellowCarPayOrderAddData bean, String msg);

    void loadPayOrderData(ReleaseInforMationPayBean bean, String msg);

    void loadPayWayData(PayWayBean bean, String msg);
}
