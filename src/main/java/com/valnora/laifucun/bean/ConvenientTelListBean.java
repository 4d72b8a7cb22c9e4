/*
 * Wraps a list of ListData entries, each holding title, name, mobile, details and id as text.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class ConvenientTelListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String title;
        private String name;
        /**
         * mobile is a String, so leading zeros, spaces or a plus sign are kept exactly as given.
         * Any code that dials it depends on that text already being a dialable number.
         */
        private String mobile;
        /**
         * details may hold text of any length; nothing here trims or limits it.
         */
        private String details;
        private String id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
