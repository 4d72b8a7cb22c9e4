/*
 * Holds one record of type, money, intro and create_time directly on the response object. It has
 * no list field, so each instance carries a single entry.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class ProfitListBean extends BaseResData {

    private String type;
    /**
     * money is text and needs parsing before any sum.
     */
    private String money;
    private String intro;
    private String create_time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
