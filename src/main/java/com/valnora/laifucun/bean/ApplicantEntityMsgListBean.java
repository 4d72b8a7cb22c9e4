/*
 * A list answer of message rows, each with title, intro, create_time, views, photo, link_url and
 * msg_id as strings, beside the inherited code and msg.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class ApplicantEntityMsgListBean extends BaseResData {

    /**
     * Null until set; getList returns the stored list itself, so changes made through it show in
     * this bean.
     */
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    /**
     * Each row carries the same title, intro, views and create_time that
     * ApplicantEntityMsgDetailsBean holds at top level, plus photo, link_url and msg_id.
     */
    public static class ListData {

        private String title;
        private String intro;
        private String create_time;
        private String views;
        private String photo;
        private String link_url;
        /**
         * msg_id is a string, so matching rows by it needs equals rather than ==.
         */
        private String msg_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }
    }
}
