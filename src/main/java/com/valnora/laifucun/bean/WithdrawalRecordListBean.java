/*
 * Carries a list of ListData rows beside the BaseResData fields. Each row holds nine strings
 * behind plain accessors, and is Serializable so a single row can be passed on by Java
 * serialization.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.io.Serializable;
import java.util.List;

public class WithdrawalRecordListBean extends BaseResData {

    /**
     * getList returns this same list object, null until set.
     */
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    /**
     * Implements Serializable, and all nine fields are Strings, which serialize too, so a row can
     * be written whole, for example with Bundle.putSerializable.
     */
    public static class ListData implements Serializable {

        private String addtime;
        /**
         * fenhong, balance and fund are strings, so any arithmetic among them needs parsing first;
         * nothing here checks that they are numbers.
         */
        private String fenhong;
        private String balance;
        private String fund;
        private String status;
        private String cash_id;
        private String bank_name;
        /**
         * bank_num stays a string, so a value such as "0012" keeps its leading zeros, which a
         * numeric type would drop.
         */
        private String bank_num;
        private String bank_realname;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getFenhong() {
            return fenhong;
        }

        public void setFenhong(String fenhong) {
            this.fenhong = fenhong;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getFund() {
            return fund;
        }

        public void setFund(String fund) {
            this.fund = fund;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCash_id() {
            return cash_id;
        }

        public void setCash_id(String cash_id) {
            this.cash_id = cash_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getBank_num() {
            return bank_num;
        }

        public void setBank_num(String bank_num) {
            this.bank_num = bank_num;
        }

        public String getBank_realname() {
            return bank_realname;
        }

        public void setBank_realname(String bank_realname) {
            this.bank_realname = bank_realname;
        }
    }
}
