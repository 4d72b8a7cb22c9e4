/*
 * Holds a list of ListData rows, each with area_id, area_name and shen_status strings, set and
 * read without checks.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class OperationCenterQueryListBean extends BaseResData {

    /**
     * Null until setList runs; getList returns the stored reference.
     */
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {
        private String area_id;
        private String area_name;
        /**
         * shen_status is free text. This code defines no set of allowed values, so callers compare
         * strings.
         */
        private String shen_status;

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getShen_status() {
            return shen_status;
        }

        public void setShen_status(String shen_status) {
            this.shen_status = shen_status;
        }
    }
}
