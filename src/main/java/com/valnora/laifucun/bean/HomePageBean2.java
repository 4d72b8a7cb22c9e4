/*
 * Defines a nested InfoData of eight strings (nickname, gxqm, details, qiang_mum, views, face,
 * sex, photo), while the outer class adds no fields to BaseResData. InfoData is static, so
 * instances are created on their own without an outer bean.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class HomePageBean2 extends BaseResData {

    public static class InfoData {
        private String nickname;
        private String gxqm;
        private String details;
        /**
         * qiang_mum and views are strings, so numeric use needs parsing, which throws on null.
         */
        private String qiang_mum;
        private String views;
        private String face;
        /**
         * sex is free text; this class maps it to no enum or label, so callers must compare raw
         * strings.
         */
        private String sex;
        private String photo;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getGxqm() {
            return gxqm;
        }

        public void setGxqm(String gxqm) {
            this.gxqm = gxqm;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getQiang_mum() {
            return qiang_mum;
        }

        public void setQiang_mum(String qiang_mum) {
            this.qiang_mum = qiang_mum;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
