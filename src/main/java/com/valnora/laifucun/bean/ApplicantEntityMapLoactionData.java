package com.valnora.laifucun.bean;

/**
 * One row of the map location picker list.
 */
public class ApplicantEntityMapLoactionData {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
