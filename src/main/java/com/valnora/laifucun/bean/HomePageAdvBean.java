/*
 * Holds two lists, list and list1, of the same InfoData type, where each entry is a photo and a
 * type string. The two lists are independent, and nothing here relates their lengths or contents.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class HomePageAdvBean extends BaseResData {

    private List<InfoData> list;
    private List<InfoData> list1;

    public List<InfoData> getList() {
        return list;
    }

    public void setList(List<InfoData> list) {
        this.list = list;
    }

    public List<InfoData> getList1() {
        return list1;
    }

    public void setList1(List<InfoData> list1) {
        this.list1 = list1;
    }

    public static class InfoData {
        private String photo;
        /**
         * type is text, so branching on it means comparing strings, and this class defines no
         * values for it.
         */
        private String type;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
