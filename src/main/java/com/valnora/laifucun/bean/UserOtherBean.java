/*
 * Carries a list of ListData rows beside the BaseResData fields. Each row holds ten strings behind
 * pass-through accessors, with no parsing or checks, so every numeric-looking value stays text.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class UserOtherBean extends BaseResData {

    /**
     * The getter returns this same list object, null until set, so callers check for null before
     * iterating.
     */
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String y;
        private String jt;
        private String d;
        private String m;
        private String details;
        /**
         * ping_count, zan_count and count are strings. To add one to "12" a caller must parse it
         * first, and Integer.parseInt throws on null or on text that is not a number.
         */
        private String ping_count;
        private String zan_count;
        private String img;
        private String count;
        /**
         * article_id is kept as text, so two ids are compared with equals, not ==.
         */
        private String article_id;

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }

        public String getJt() {
            return jt;
        }

        public void setJt(String jt) {
            this.jt = jt;
        }

        public String getD() {
            return d;
        }

        public void setD(String d) {
            this.d = d;
        }

        public String getM() {
            return m;
        }

        public void setM(String m) {
            this.m = m;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getPing_count() {
            return ping_count;
        }

        public void setPing_count(String ping_count) {
            this.ping_count = ping_count;
        }

        public String getZan_count() {
            return zan_count;
        }

        public void setZan_count(String zan_count) {
            this.zan_count = zan_count;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }
    }
}
