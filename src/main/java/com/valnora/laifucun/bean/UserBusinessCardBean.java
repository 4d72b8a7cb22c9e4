/*
 * Holds seven string values for a card under one info object; the getters and setters appear in
 * the reverse order of the field declarations, which has no effect on behavior since each pair
 * touches only its own field.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class UserBusinessCardBean extends BaseResData {

    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    /**
     * Unlike the InfoData types in several other beans here, this one does not implement
     * Serializable, so passing it through Java serialization would throw NotSerializableException.
     */
    public static class InfoData {

        private String mingpian_title;
        private String mingpian_url;
        private String mingpian_tu;
        private String mingpian_content;
        /**
         * status and gz are free strings; nothing here limits their values, so any value checks
         * happen in the code that reads them.
         */
        private String status;
        private String yong_id;
        private String gz;

        public String getGz() {
            return gz;
        }

        public void setGz(String gz) {
            this.gz = gz;
        }

        public String getYong_id() {
            return yong_id;
        }

        public void setYong_id(String yong_id) {
            this.yong_id = yong_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMingpian_content() {
            return mingpian_content;
        }

        public void setMingpian_content(String mingpian_content) {
            this.mingpian_content = mingpian_content;
        }

        public String getMingpian_tu() {
            return mingpian_tu;
        }

        public void setMingpian_tu(String mingpian_tu) {
            this.mingpian_tu = mingpian_tu;
        }

        public String getMingpian_url() {
            return mingpian_url;
        }

        public void setMingpian_url(String mingpian_url) {
            this.mingpian_url = mingpian_url;
        }

        public String getMingpian_title() {
            return mingpian_title;
        }

        public void setMingpian_title(String mingpian_title) {
            this.mingpian_title = mingpian_title;
        }
    }
}
