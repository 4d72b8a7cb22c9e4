/*
 * Holds one InfoData record of text fields plus a nested PhotoUrlData with four values. The outer
 * getter and setter only pass along the stored InfoData reference, so every caller shares and can
 * change the same object.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class ApplicantEntityMyCunSetInfoBean extends BaseResData {

    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public static class InfoData {

        /**
         * Every field here is a String that stays null until its setter runs, so display code
         * should check for null before using any of them.
         */
        private String id;
        private String wx_url;
        /**
         * photo_url is the only field that is not text. It is a separate PhotoUrlData object, so
         * getPhoto_url().getMt() throws a NullPointerException when photo_url was never set.
         */
        private PhotoUrlData photo_url;
        private String yyzz_photo;
        private String service_name;
        /**
         * phone and wx_number are text, so leading zeros or a plus sign survive exactly as stored.
         */
        private String phone;
        private String wx_number;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWx_url() {
            return wx_url;
        }

        public void setWx_url(String wx_url) {
            this.wx_url = wx_url;
        }

        public PhotoUrlData getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(PhotoUrlData photo_url) {
            this.photo_url = photo_url;
        }

        public String getYyzz_photo() {
            return yyzz_photo;
        }

        public void setYyzz_photo(String yyzz_photo) {
            this.yyzz_photo = yyzz_photo;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWx_number() {
            return wx_number;
        }

        public void setWx_number(String wx_number) {
            this.wx_number = wx_number;
        }

        /**
         * Static nested class, so it can be created without an InfoData instance; mt, sn1, sn2 and
         * sn3 are four independent text values that nothing here links together.
         */
        public static class PhotoUrlData {

            private String mt;
            private String sn1;
            private String sn2;
            private String sn3;

            public String getMt() {
                return mt;
            }

            public void setMt(String mt) {
                this.mt = mt;
            }

            public String getSn1() {
                return sn1;
            }

            public void setSn1(String sn1) {
                this.sn1 = sn1;
            }

            public String getSn2() {
                return sn2;
            }

            public void setSn2(String sn2) {
                this.sn2 = sn2;
            }

            public String getSn3() {
                return sn3;
            }

            public void setSn3(String sn3) {
                this.sn3 = sn3;
            }
        }
    }
}
