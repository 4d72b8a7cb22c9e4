/*
 * Carries a single token String on top of BaseResData, and it is null until setToken runs.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class QiNiuBean extends BaseResData {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
