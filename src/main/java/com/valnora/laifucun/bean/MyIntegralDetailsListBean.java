/*
 * Holds two totals, in_count and out_count, beside a list of rows that each carry intro, integral
 * and create_time text. Nothing here computes the totals from the rows; both are stored as given.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class MyIntegralDetailsListBean extends BaseResData {

    /**
     * A String, not a number: summing or comparing it with out_count needs parsing by the caller.
     */
    private String in_count;
    private String out_count;
    private List<ListData> list;

    public String getIn_count() {
        return in_count;
    }

    public void setIn_count(String in_count) {
        this.in_count = in_count;
    }

    public String getOut_count() {
        return out_count;
    }

    public void setOut_count(String out_count) {
        this.out_count = out_count;
    }

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {
        private String intro;
        /**
         * Text as set; a sign or decimal point in it is not checked here.
         */
        private String integral;
        private String create_time;

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getCreate_time() {
            // Text with no date format enforced.
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
