package com.valnora.laifucun.bean;

/**
 * Parsed from the whole response text, so it holds data itself and does not extend
 * BaseResData.
 */
public class LingqianPswResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String pay_pwd;

        public String getPay_pwd() {
            return pay_pwd;
        }

        public void setPay_pwd(String pay_pwd) {
            this.pay_pwd = pay_pwd;
        }
    }
}
