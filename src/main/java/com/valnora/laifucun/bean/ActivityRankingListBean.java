/*
 * A ranking answer: the inherited code and msg plus a list of rows, each holding a type, a title
 * and a photo string.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

/**
 * Extends BaseResData with no type argument, so getData yields an untyped Object; the rows live in
 * the bean's own list field, which stays null until set.
 */
public class ActivityRankingListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String type;
        private String title;
        private String photo;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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
    }
}
