/*
 * Holds three text values from a response, wx, ali and money, with no list or nesting.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class PayWayBean extends BaseResData {

    private String wx;
    private String ali;
    /**
     * money is kept as text, so any amount check needs parsing first.
     */
    private String money;

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getAli() {
        return ali;
    }

    public void setAli(String ali) {
        this.ali = ali;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
