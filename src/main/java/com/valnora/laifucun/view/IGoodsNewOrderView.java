/*
 * Callback contract with six methods, each pairing one result type with a message string:
 * GoodsNewOrderData, GoodsNewOrderAddData, GoodsNewOrderYunData, PayWayBean,
 * ReleaseInforMationPayBean and GoodsNewOrderAddWholesaleData.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.GoodsNewOrderAddData;
import com.valnora.laifucun.bean.GoodsNewOrderAddWholesaleData;
import com.valnora.laifucun.bean.GoodsNewOrderData;
import com.valnora.laifucun.bean.GoodsNewOrderYunData;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;

public interface IGoodsNewOrderView extends IBaseView {
    void loadInfoData(GoodsNewOrderData data,String msg);
    void loadAddOrderData(GoodsNewOrderAddData data,String msg);
    void loadYunOrderData(GoodsNewOrderYunData data,String msg);
    void loadPayWayData(PayWayBean data,String msg);
    void loadPayOrderData(ReleaseInforMationPayBean data,String msg);
    /**
     * Differs from loadAddOrderData only in delivering GoodsNewOrderAddWholesaleData instead of
     * GoodsNewOrderAddData.
     */
    void loadAddOrderWhiolesaleData(GoodsNewOrderAddWholesaleData data,String msg);
}
