/*
 * Holds one response payload: a single nickname, a list of strings, two time strings and a
 * tuan_id, on top of the fields inherited from BaseResData. Every value is a string, and each
 * field reads as null until its setter runs.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class GroupBuyingGoodsDetailsFaceListBean extends BaseResData {

    private String nickname;
    /**
     * The list is stored and returned by reference, not copied, so changes a caller makes through
     * getList() show up in this bean.
     */
    private List<String> list;
    private String now_time;
    private String end_time;
    private String tuan_id;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTuan_id() {
        return tuan_id;
    }

    public void setTuan_id(String tuan_id) {
        this.tuan_id = tuan_id;
    }
}
