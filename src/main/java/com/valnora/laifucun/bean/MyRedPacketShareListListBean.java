/*
 * Holds a list of ListData rows; each row mixes user fields with per-item fields, twelve strings
 * in all. Every field is reached through a plain getter and setter. Nothing here parses, checks or
 * defaults a value, and an absent value stays null.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class MyRedPacketShareListListBean extends BaseResData {

    /**
     * Null until setList runs. getList returns this reference, so callers must check for null
     * before iterating.
     */
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {
        private String user_id;
        private String nickname;
        private String face;
        /**
         * sex is text, not an enum; the code fixes no allowed values.
         */
        private String sex;
        private String gxqm;
        private String content;
        /**
         * num and views are Strings; a blank or non-numeric value is not caught here.
         */
        private String num;
        private String views;
        /**
         * status is likewise free text with no fixed codes here.
         */
        private String status;
        /**
         * hong_money is a String, so any sum or comparison needs the caller to parse it.
         */
        private String hong_money;
        private String img;
        /**
         * id is separate from user_id; the two are stored and returned independently.
         */
        private String id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getGxqm() {
            return gxqm;
        }

        public void setGxqm(String gxqm) {
            this.gxqm = gxqm;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getHong_money() {
            return hong_money;
        }

        public void setHong_money(String hong_money) {
            this.hong_money = hong_money;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
