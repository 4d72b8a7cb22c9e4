/*
 * Carries two text values, order and log_id, beside BaseResData; each stays null until its setter
 * runs, and no setter validates input.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class FudouGoodsNewOrderAddData extends BaseResData{

    private String order;
    private String log_id;

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
