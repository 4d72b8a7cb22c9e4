/*
 * Carries order_id and money from a submit response as text; it has the same shape as
 * RedPacketShareReleaseSubmitBean, but neither class extends the other.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class ReleaseInforMationSubmitBean extends BaseResData {

    private String order_id;
    private String money;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
