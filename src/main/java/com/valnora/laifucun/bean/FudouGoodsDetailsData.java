/*
 * Holds one goods record as flat fields rather than inside a nested info object, with face_pic as
 * a list of Strings and every other value as text. It is declared Serializable. The only field
 * that is not a String is the face_pic list, and whether it can be serialized depends on the List
 * implementation that was set.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.io.Serializable;
import java.util.List;

public class FudouGoodsDetailsData extends BaseResData implements Serializable {

    /**
     * Null until set, and the getter hands back this same list rather than a copy.
     */
    private List<String> face_pic;
    private String details;
    private String title;
    private String price;
    /**
     * integral, num, limit_num and exchange_num are Strings; comparing them as numbers needs
     * parsing by the caller, with null handled first.
     */
    private String integral;
    private String num;
    private String limit_num;
    private String exchange_num;
    private String id;

    public List<String> getFace_pic() {
        return face_pic;
    }

    public void setFace_pic(List<String> face_pic) {
        this.face_pic = face_pic;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(String limit_num) {
        this.limit_num = limit_num;
    }

    public String getExchange_num() {
        return exchange_num;
    }

    public void setExchange_num(String exchange_num) {
        this.exchange_num = exchange_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
