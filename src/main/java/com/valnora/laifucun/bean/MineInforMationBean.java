/*
 * Holds the profile InfoData under info and a CouponData under coupon, both beside the BaseResData
 * parent and each null until its setter runs. InfoData repeats the fields of LoginBean.InfoData
 * and adds more, but it is a separate type that is not declared Serializable, so one cannot stand
 * in for the other. Every value is kept as a string with no parsing, checks or defaults, so absent
 * fields read as null.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class MineInforMationBean extends BaseResData {

    /**
     * info and coupon are independent, so one can be filled while the other stays null.
     */
    private InfoData info;
    /**
     * Reading coupon fields through a null coupon throws NullPointerException.
     */
    private CouponData coupon;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public CouponData getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponData coupon) {
        this.coupon = coupon;
    }

    /**
     * Twenty-two string fields set one by one; only the implicit constructor exists, so a freshly
     * built instance has every field null.
     */
    public static class InfoData {
        private String user_id;
        private String app_token;
        private String account;
        private String mobile;
        private String password;
        private String nickname;
        private String face;
        private String sex;
        /**
         * birth_date is text, so any date logic has to parse it in a known format first.
         */
        private String birth_date;
        private String gxqm;
        private String identity;
        private String real_name;
        private String id_number;
        /**
         * cun_id and cun_name are separate fields set apart, so nothing keeps them consistent with
         * each other.
         */
        private String cun_id;
        private String cun_name;
        /**
         * status and the is_ fields below are text, so a check compares strings rather than
         * booleans.
         */
        private String status;
        private String is_station;
        private String is_can;
        private String is_new;
        private String car_people;
        private String is_bind_service;
        private String new_juan;

        public String getUser_id() {
            return user_id;
        }

        /**
         * Setters assign the given reference as is; passing null clears a field.
         */
        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getApp_token() {
            return app_token;
        }

        public void setApp_token(String app_token) {
            this.app_token = app_token;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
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

        public String getBirth_date() {
            return birth_date;
        }

        public void setBirth_date(String birth_date) {
            this.birth_date = birth_date;
        }

        public String getGxqm() {
            return gxqm;
        }

        public void setGxqm(String gxqm) {
            this.gxqm = gxqm;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public String getCun_id() {
            return cun_id;
        }

        public void setCun_id(String cun_id) {
            this.cun_id = cun_id;
        }

        public String getCun_name() {
            return cun_name;
        }

        public void setCun_name(String cun_name) {
            this.cun_name = cun_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIs_station() {
            return is_station;
        }

        public void setIs_station(String is_station) {
            this.is_station = is_station;
        }

        public String getIs_can() {
            return is_can;
        }

        public void setIs_can(String is_can) {
            this.is_can = is_can;
        }

        public String getIs_new() {
            return is_new;
        }

        public void setIs_new(String is_new) {
            this.is_new = is_new;
        }

        public String getCar_people() {
            return car_people;
        }

        public void setCar_people(String car_people) {
            this.car_people = car_people;
        }

        public String getIs_bind_service() {
            return is_bind_service;
        }

        public void setIs_bind_service(String is_bind_service) {
            this.is_bind_service = is_bind_service;
        }

        public String getNew_juan() {
            return new_juan;
        }

        public void setNew_juan(String new_juan) {
            this.new_juan = new_juan;
        }
    }

    /**
     * Held apart from InfoData; its three fields are set one by one, so a partly filled coupon is
     * possible.
     */
    public static class CouponData {
        private String coupon_id;
        private String reduce_price;
        private String expire_date;

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        /**
         * reduce_price is text; arithmetic on it needs parsing, and parsing throws on non-numeric
         * text.
         */
        public String getReduce_price() {
            return reduce_price;
        }

        public void setReduce_price(String reduce_price) {
            this.reduce_price = reduce_price;
        }

        /**
         * expire_date is text; comparing dates as strings only orders them correctly when the
         * format puts the year first with fixed widths, so parse before comparing.
         */
        public String getExpire_date() {
            return expire_date;
        }

        public void setExpire_date(String expire_date) {
            this.expire_date = expire_date;
        }
    }
}
