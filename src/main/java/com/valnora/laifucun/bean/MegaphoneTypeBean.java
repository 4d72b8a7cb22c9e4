/*
 * Holds a list of category entries with selection flags, plus info and is_car strings, under the
 * BaseResData parent.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class MegaphoneTypeBean extends BaseResData {

    /**
     * info is a plain String here, unlike beans where info holds an object, so it has no nested
     * fields to read.
     */
    private String info;
    /**
     * is_car is text, so checks on it compare strings.
     */
    private String is_car;
    private List<InfoData> list;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIs_car() {
        return is_car;
    }

    public void setIs_car(String is_car) {
        this.is_car = is_car;
    }

    public List<InfoData> getList() {
        return list;
    }

    public void setList(List<InfoData> list) {
        this.list = list;
    }

    /**
     * The flag lives in the public isSelect field with no getter; setSelect writes that same
     * field, which starts false.
     */
    public static class InfoData {
        private String cate_id;
        private String cate_name;
        /**
         * Selection state of the list, set on the client.
         */
        public boolean isSelect;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
