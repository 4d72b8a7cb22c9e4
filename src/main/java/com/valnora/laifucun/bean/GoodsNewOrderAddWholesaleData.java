/*
 * Has the same two String fields, order and log_id, as GoodsNewOrderAddData but is an unrelated
 * type, so neither can stand in for the other.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class GoodsNewOrderAddWholesaleData extends BaseResData {

    private String order;
    private String log_id;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }
}
