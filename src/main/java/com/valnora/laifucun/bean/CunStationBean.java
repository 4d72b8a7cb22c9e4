/*
 * Holds one InfoData record with cun_name, phone, wx_url and status, all text, on top of
 * BaseResData.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class CunStationBean extends BaseResData {

    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public static class InfoData {

        private String cun_name;
        /**
         * Because phone is text, it keeps its exact characters, including leading zeros.
         */
        private String phone;
        private String wx_url;
        /**
         * status is a String, so checks compare text with equals; calling equals on the constant
         * keeps a null status from throwing a NullPointerException.
         */
        private String status;

        public String getCun_name() {
            return cun_name;
        }

        public void setCun_name(String cun_name) {
            this.cun_name = cun_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWx_url() {
            return wx_url;
        }

        public void setWx_url(String wx_url) {
            this.wx_url = wx_url;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
