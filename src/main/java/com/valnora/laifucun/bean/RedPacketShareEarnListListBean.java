/*
 * Holds one decoded response that pairs a single summary record, InfoData, with a list of
 * per-entry rows, ListData, in addition to whatever BaseResData already carries. Nothing here
 * computes or checks values: every nested field is a String, so amounts and counts arrive as text
 * and callers must parse them if they need numbers. Both parts are plain mutable holders with no
 * logic of their own.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class RedPacketShareEarnListListBean extends BaseResData {

    /**
     * Stays null until set, so calling a nested getter on getInfo() without a null check throws a
     * NullPointerException.
     */
    private InfoData info;
    /**
     * getList hands back this same list object, not a copy, so changes made through it show up in
     * the bean; a null list and an empty list are distinct states for callers.
     */
    private List<ListData> list;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    /**
     * One row per entry; face, nickname, liu and money are kept exactly as received, with no
     * trimming or format check.
     */
    public static class ListData {

        private String face;
        private String nickname;
        private String liu;
        private String money;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLiu() {
            return liu;
        }

        public void setLiu(String liu) {
            this.liu = liu;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    /**
     * status and is_zhuan are Strings rather than booleans, so any test on them is a text
     * comparison, and a value that was never set is null rather than false.
     */
    public static class InfoData {

        private String status;
        private String is_zhuan;
        private String face;
        private String nickname;
        private String num;
        private String yong_money;
        private String yong_liu;
        private String zong_money;
        private String sheng_money;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIs_zhuan() {
            return is_zhuan;
        }

        public void setIs_zhuan(String is_zhuan) {
            this.is_zhuan = is_zhuan;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getYong_money() {
            return yong_money;
        }

        public void setYong_money(String yong_money) {
            this.yong_money = yong_money;
        }

        public String getYong_liu() {
            return yong_liu;
        }

        public void setYong_liu(String yong_liu) {
            this.yong_liu = yong_liu;
        }

        public String getZong_money() {
            return zong_money;
        }

        public void setZong_money(String zong_money) {
            this.zong_money = zong_money;
        }

        public String getSheng_money() {
            return sheng_money;
        }

        public void setSheng_money(String sheng_money) {
            this.sheng_money = sheng_money;
        }
    }
}
