/*
 * Holds one page of home news results: a list of ListBean entries sits beside whatever the
 * BaseResData parent carries, and each entry keeps its values as plain strings. Nothing here
 * converts, checks or defaults a value, so a field absent from the filled data stays null and
 * callers have to test for that before use.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class HomePageNewsListBean extends BaseResData {

    /**
     * Null until setList runs, so an empty list and a missing list are different states for
     * whoever reads it.
     */
    private List<ListBean> list;

    /**
     * Returns the stored reference itself, so changes made through it alter this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One news entry; c_time and create_time are separate fields, each kept exactly as set.
     */
    public static class ListBean {
        private String article_id;
        private String cate;
        private String title;
        private String photo;
        private String profiles;
        private String c_time;
        private String create_time;
        /**
         * comment, zan and views are text, not numbers; any arithmetic or sorting on them needs
         * parsing first, and Integer.parseInt would throw on non-numeric text.
         */
        private String comment;
        private String zan;
        private String views;

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getProfiles() {
            return profiles;
        }

        public void setProfiles(String profiles) {
            this.profiles = profiles;
        }

        public String getC_time() {
            return c_time;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }
    }
}
