/*
 * One address record kept as nine strings: xm, tel, area_str and info, the default1 field, three
 * region ids and the record's own id.
 */
package com.valnora.laifucun.bean;

import java.io.Serializable;

/**
 * One saved address of the list response; passed whole in an Intent extra, hence Serializable.
 */
public class AddrsListBean implements Serializable {

    /**
     * Every field is a String, so default Java serialization writes them with no extra work; a
     * field of a non-Serializable type would make writing the object fail.
     */
    private String xm;
    private String tel;
    private String area_str;
    private String info;
    /**
     * default1 is held as text, so any test of it has to compare strings, not booleans.
     */
    private String default1;
    /**
     * province_id, city_id and area_id are separate strings beside the display text area_str; each
     * setter works on its own, so nothing here keeps the two in step.
     */
    private String province_id;
    private String city_id;
    private String area_id;
    private String id;

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getArea_str() {
        return area_str;
    }

    public void setArea_str(String area_str) {
        this.area_str = area_str;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getDefault1() {
        return default1;
    }

    public void setDefault1(String default1) {
        this.default1 = default1;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
