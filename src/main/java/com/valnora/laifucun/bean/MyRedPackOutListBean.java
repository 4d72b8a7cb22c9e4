/*
 * Holds a list of ListData rows, each a flat set of strings with no validation. Its row shape
 * mirrors MyRedPackInListBean's, with ping_num in place of hui_count. The two row classes share no
 * common type, so data must be copied field by field to move between them.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class MyRedPackOutListBean extends BaseResData {

    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {
        private String post_id;
        private String create_time;
        private String type;
        private String details;
        private String quyu;
        /**
         * ping_num is a String, so a missing or non-numeric value reaches callers as is.
         */
        private String ping_num;
        private String zan_num;
        /**
         * img is a single string, unlike the list-valued photo fields in some other beans here.
         */
        private String img;

        public String getPost_id() {
            return post_id;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getQuyu() {
            return quyu;
        }

        public void setQuyu(String quyu) {
            this.quyu = quyu;
        }

        public String getPing_num() {
            return ping_num;
        }

        public void setPing_num(String ping_num) {
            this.ping_num = ping_num;
        }

        public String getZan_num() {
            return zan_num;
        }

        public void setZan_num(String zan_num) {
            this.zan_num = zan_num;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
