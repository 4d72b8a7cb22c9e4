/*
 * Holds an InfoData summary and a list of ListData entries on top of BaseResData. InfoData carries
 * four String values and each ListData entry six, all null until set. Every value stays text, so
 * callers parse before any arithmetic or ordering, and a null or empty value makes
 * Integer.parseInt throw NumberFormatException.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class MyIntegralListBean extends BaseResData{

    /**
     * Null until setInfo runs; getInfo() does not create a default.
     */
    private InfoData info;
    /**
     * Returned by getList as the stored reference, so changes through it alter this bean.
     */
    private List<ListData> list;

    /**
     * Static nested summary type; a separate class from the nested InfoData of other beans.
     */
    public static class InfoData {

        private String user_sign_int;
        private String user_int;
        private String int_roles;
        private String user_is_sign;

        public String getUser_sign_int() {
            return user_sign_int;
        }

        public void setUser_sign_int(String user_sign_int) {
            this.user_sign_int = user_sign_int;
        }

        public String getUser_int() {
            return user_int;
        }

        public void setUser_int(String user_int) {
            this.user_int = user_int;
        }

        public String getInt_roles() {
            return int_roles;
        }

        public void setInt_roles(String int_roles) {
            this.int_roles = int_roles;
        }

        public String getUser_is_sign() {
            return user_is_sign;
        }

        public void setUser_is_sign(String user_is_sign) {
            this.user_is_sign = user_is_sign;
        }
    }

    /**
     * Static nested entry type; nothing here checks that id values are unique or present.
     */
    public static class ListData {

        private String id;
        private String title;
        private String content;
        private String int_limit;
        private String integral;
        /**
         * is_end is text like the rest; comparing it needs equals on a String, not a boolean test.
         */
        private String is_end;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getInt_limit() {
            return int_limit;
        }

        public void setInt_limit(String int_limit) {
            this.int_limit = int_limit;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_end() {
            return is_end;
        }

        public void setIs_end(String is_end) {
            this.is_end = is_end;
        }
    }

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }
}
