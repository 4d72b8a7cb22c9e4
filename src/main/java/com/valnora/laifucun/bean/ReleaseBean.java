/*
 * Holds a list of ListData entries, each pairing a post_type code with a display title, both as
 * text.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class ReleaseBean extends BaseResData {

    /**
     * The kinds of red packet a post can carry.
     */
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        /**
         * post_type is a String, so matching an entry against a known type is a string comparison;
         * title is tied to it only by sitting in the same entry.
         */
        private String post_type;
        private String title;

        public String getPost_type() {
            return post_type;
        }

        public void setPost_type(String post_type) {
            this.post_type = post_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
