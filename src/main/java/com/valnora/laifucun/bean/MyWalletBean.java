/*
 * Holds one InfoData with money, yesterday and zong_money strings, plus a list of ProfitListBean
 * elements. The three amounts are stored as given; no sum or check links them to the list.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class MyWalletBean extends BaseResData {

    private InfoData info;
    /**
     * Null until setList runs; getList returns this reference itself.
     */
    private List<ProfitListBean> list;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public List<ProfitListBean> getList() {
        return list;
    }

    public void setList(List<ProfitListBean> list) {
        this.list = list;
    }

    public static class InfoData {
        /**
         * Amounts are Strings, so arithmetic on them needs parsing by the caller, and a null or
         * blank value must be handled there.
         */
        private String money;
        private String yesterday;
        private String zong_money;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getYesterday() {
            return yesterday;
        }

        public void setYesterday(String yesterday) {
            this.yesterday = yesterday;
        }

        public String getZong_money() {
            return zong_money;
        }

        public void setZong_money(String zong_money) {
            this.zong_money = zong_money;
        }
    }
}
