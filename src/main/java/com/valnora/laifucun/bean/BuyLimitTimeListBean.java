/*
 * Wraps a list of InfoBean items, each with type, id, title and title1 as text, beside
 * BaseResData's content.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class BuyLimitTimeListBean extends BaseResData {

    private List<InfoBean> list;

    public List<InfoBean> getList() {
        return list;
    }

    public void setList(List<InfoBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so items can be built without an outer instance. type is text, so code
     * that branches on it must compare with equals rather than ==, which checks only reference
     * identity.
     */
    public static class InfoBean {

        private String type;
        private String id;
        private String title;
        private String title1;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle1() {
            return title1;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }
    }
}
