/*
 * Adds one info string to BaseResData, with a plain getter and setter.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class MyPromoteBean extends BaseResData {

    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
