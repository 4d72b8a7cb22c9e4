/*
 * Six callbacks, each giving the implementer one bean and a message: pay ways, order info, an
 * added order, a wholesale added order, a payment bean and a GoodsNewOrderYunData.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.GoodsNewOrderAddData;
import com.valnora.laifucun.bean.GoodsNewOrderAddWholesaleData;
import com.valnora.laifucun.bean.GoodsNewOrderData;
import com.valnora.laifucun.bean.GoodsNewOrderYunData;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;

public interface GoodsNewOrderLoadListener<T> extends BaseLoadListener {

    void loadPayWayData(PayWayBean bean, String msg);

    void loadInfoData(GoodsNewOrderData bean, String msg);

    void loadAddOrderData(GoodsNewOrderAddData bean, String msg);

    /**
     * Differs from loadAddOrderData only in its bean type, GoodsNewOrderAddWholesaleData, so an
     * implementer handles the two added-order results separately.
     */
    void loadAddOrderWholesaleData(GoodsNewOrderAddWholesaleData bean, String msg);

    void loadPayOrderData(ReleaseInforMationPayBean bean, String msg);

    void loadYunOrderData(GoodsNewOrderYunData bean, String msg);

}
