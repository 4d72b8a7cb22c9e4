/*
 * Wraps a response whose list holds flat order records, each with an order_id and five more text
 * fields.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class PreferredStoreOrderListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String order_id;
        private String user_name;
        /**
         * ctime is a String, so it keeps whatever format arrives and sorts as text unless the
         * caller parses it first; "9" sorts after "10" that way.
         */
        private String ctime;
        /**
         * type is free text with no allowed values defined here, so any branching on it lives in
         * the caller.
         */
        private String type;
        private String money;
        private String title;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
