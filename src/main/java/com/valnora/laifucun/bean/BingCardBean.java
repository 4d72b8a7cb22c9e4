/*
 * Holds one InfoData record of eight text values, on top of BaseResData; every value is null until
 * its setter runs.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class BingCardBean extends BaseResData {

    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public static class InfoData {

        /**
         * is_bank is a String, not a boolean, so a check must compare text with equals. Call
         * equals on the expected constant so that a null is_bank gives false instead of a
         * NullPointerException.
         */
        private String is_bank;
        private String bank_des;
        /**
         * sheng_name and city_name are stored as plain strings with no id attached, so nothing
         * here links them to the entries of BingCardCityBean.
         */
        private String sheng_name;
        private String city_name;
        private String bank_realname;
        /**
         * bank_num is text, so leading zeros and digit runs longer than a long can hold (over 19
         * digits) are kept intact.
         */
        private String bank_num;
        private String bank_branch;
        private String bank_name;

        public String getIs_bank() {
            return is_bank;
        }

        public void setIs_bank(String is_bank) {
            this.is_bank = is_bank;
        }

        public String getBank_des() {
            return bank_des;
        }

        public void setBank_des(String bank_des) {
            this.bank_des = bank_des;
        }

        public String getSheng_name() {
            return sheng_name;
        }

        public void setSheng_name(String sheng_name) {
            this.sheng_name = sheng_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getBank_realname() {
            return bank_realname;
        }

        public void setBank_realname(String bank_realname) {
            this.bank_realname = bank_realname;
        }

        public String getBank_num() {
            return bank_num;
        }

        public void setBank_num(String bank_num) {
            this.bank_num = bank_num;
        }

        public String getBank_branch() {
            return bank_branch;
        }

        public void setBank_branch(String bank_branch) {
            this.bank_branch = bank_branch;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }
    }
}
