/*
 * Carries a login result as a single InfoData under info, beside the BaseResData parent. InfoData
 * holds account and profile strings and is Serializable, so the whole object can be stored in or
 * passed through a Bundle as one value. Fields stay null when absent from the filled data.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.io.Serializable;

public class LoginBean extends BaseResData {

    /**
     * Null until setInfo runs; reading a user field through a null info throws
     * NullPointerException.
     */
    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    /**
     * No serialVersionUID, so the default id is derived from the class shape; changing the fields
     * breaks reading back instances serialized earlier.
     */
    public static class InfoData implements Serializable {
        private String user_id;
        /**
         * app_token and the other fields are stored exactly as set; nothing here trims or
         * validates them.
         */
        private String app_token;
        private String account;
        private String mobile;
        private String password;
        private String nickname;
        private String face;
        private String sex;
        /**
         * is_bind_service is text, so a check on it compares strings rather than booleans.
         */
        private String is_bind_service;

        public String getUser_id() {
            return user_id;
        }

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

        public String getIs_bind_service() {
            return is_bind_service;
        }

        public void setIs_bind_service(String is_bind_service) {
            this.is_bind_service = is_bind_service;
        }
    }
}
