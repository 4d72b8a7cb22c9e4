/*
 * Holds another user's profile as a flat set of string values plus one list of strings, all under
 * a single info object. Three fields, weidu, car_end_time and is_car, are declared after the
 * methods rather than at the top, but they are ordinary instance fields like the rest. Three of
 * the settings fields share names with SettingPrivacyBean.InfoData.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class UserOtherBean1 extends BaseResData {

    /**
     * Null until setInfo runs; every lookup of a profile value goes through this reference first.
     */
    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    /**
     * Counts such as guan, fensi, zan, goods_count and visitor_num arrive as strings, so showing
     * one needs no conversion but comparing or summing needs parsing; for example
     * Integer.parseInt("12") + 1 gives 13, while a null or empty value makes parseInt throw
     * NumberFormatException.
     */
    public static class InfoData {

        private String user_id;
        private String nickname;
        private String sex;
        private String face;
        private String gxqm;
        private String guan;
        private String fensi;
        /**
         * is_guan and is_fen are kept as text, so a test on them must compare string contents with
         * equals, not references with ==.
         */
        private String is_guan;
        private String goods_count;
        /**
         * getDizhi hands out the stored list itself, so a caller that edits it edits this bean;
         * the list is null until setDizhi runs.
         */
        private List<String> dizhi;
        private String zan;
        private String is_fen;
        /**
         * mobile is returned exactly as stored, with no masking or formatting applied here.
         */
        private String mobile;
        private String contr;
        private String visitor_num;
        private String set_visitor;
        private String set_fensi;
        private String set_guan;

        public String getSet_visitor() {
            return set_visitor;
        }

        public void setSet_visitor(String set_visitor) {
            this.set_visitor = set_visitor;
        }

        public String getSet_fensi() {
            return set_fensi;
        }

        public void setSet_fensi(String set_fensi) {
            this.set_fensi = set_fensi;
        }

        public String getSet_guan() {
            return set_guan;
        }

        public void setSet_guan(String set_guan) {
            this.set_guan = set_guan;
        }

        public String getContr() {
            return contr;
        }

        public void setContr(String contr) {
            this.contr = contr;
        }

        public String getVisitor_num() {
            return visitor_num;
        }

        public void setVisitor_num(String visitor_num) {
            this.visitor_num = visitor_num;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
        }

        public String getIs_guan() {
            return is_guan;
        }

        public void setIs_guan(String is_guan) {
            this.is_guan = is_guan;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public String getIs_fen() {
            return is_fen;
        }

        public void setIs_fen(String is_fen) {
            this.is_fen = is_fen;
        }

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getGuan() {
            return guan;
        }

        public void setGuan(String guan) {
            this.guan = guan;
        }

        public String getFensi() {
            return fensi;
        }

        public void setFensi(String fensi) {
            this.fensi = fensi;
        }

        public List<String> getDizhi() {
            return dizhi;
        }

        public void setDizhi(List<String> dizhi) {
            this.dizhi = dizhi;
        }

        /**
         * Declared in the middle of the class, yet initialized like every other field to null when
         * an InfoData is created.
         */
        private String weidu;

        public String getWeidu() {
            return weidu;
        }

        public void setWeidu(String weidu) {
            this.weidu = weidu;
        }

        private String car_end_time;
        /**
         * car_end_time and is_car are independent strings; setting one never changes the other, so
         * any agreement between them depends on whoever fills the bean.
         */
        private String is_car;

        public String getCar_end_time() {
            return car_end_time;
        }

        public void setCar_end_time(String car_end_time) {
            this.car_end_time = car_end_time;
        }

        public String getIs_car() {
            return is_car;
        }

        public void setIs_car(String is_car) {
            this.is_car = is_car;
        }
    }
}
