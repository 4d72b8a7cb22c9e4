/*
 * Holds a list of ListData entries, each pairing cun_name with score, both as text.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class BeautifuVillageListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String cun_name;
        /**
         * score is text, so sorting entries by it as strings puts "10" before "9"; parse it first
         * when a numeric order is needed.
         */
        private String score;

        public String getCun_name() {
            return cun_name;
        }

        public void setCun_name(String cun_name) {
            this.cun_name = cun_name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
