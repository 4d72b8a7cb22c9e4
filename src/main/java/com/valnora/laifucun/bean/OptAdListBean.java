/*
 * Plain holder, not a BaseResData subclass, for two text values, ad_id and photo, each null until
 * set.
 */
package com.valnora.laifucun.bean;

public class OptAdListBean {
    private String ad_id;
    private String photo;

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
