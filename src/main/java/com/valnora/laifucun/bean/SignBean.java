/*
 * Holds a day_7_rule text, count_sign and a list of ListData day entries, each with day, week,
 * is_sign and integral.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class SignBean extends BaseResData {

    private String day_7_rule;
    /**
     * count_sign is text, not a number, and the bean never recomputes it from list, so it need not
     * match how many entries have is_sign set.
     */
    private String count_sign;
    private List<ListData> list;

    public String getDay_7_rule() {
        return day_7_rule;
    }

    public void setDay_7_rule(String day_7_rule) {
        this.day_7_rule = day_7_rule;
    }

    public String getCount_sign() {
        return count_sign;
    }

    public void setCount_sign(String count_sign) {
        this.count_sign = count_sign;
    }

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String day;
        private String week;
        /**
         * is_sign and integral are Strings; checking whether a day is signed means comparing
         * is_sign as text, and a value never set is null, not false.
         */
        private String is_sign;
        private String integral;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(String is_sign) {
            this.is_sign = is_sign;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
