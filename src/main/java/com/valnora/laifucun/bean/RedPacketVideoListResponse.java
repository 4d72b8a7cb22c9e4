/*
 * Models data holding hong_list, a list of ListData items; callers walk getData().getHong_list()
 * and must handle null at either step.
 */
package com.valnora.laifucun.bean;

import java.util.List;

/**
 * Parsed from the whole response with JsonMananger.jsonToBeanNew, so it holds its own data
 * and does not extend BaseResData.
 */
public class RedPacketVideoListResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The getter returns the stored list itself, not a copy, so edits through it change this
         * bean.
         */
        private List<ListData> hong_list;

        public List<ListData> getHong_list() {
            return hong_list;
        }

        public void setHong_list(List<ListData> hong_list) {
            this.hong_list = hong_list;
        }
    }

    public static class ListData {

        private String img;
        private String title;
        /**
         * type and id are ints, so if never set they read 0 rather than null, and code testing for
         * a missing id must treat 0 that way; img, title and hb_cover stay null instead.
         */
        private int type;
        private String hb_cover;
        private int id;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getHb_cover() {
            return hb_cover;
        }

        public void setHb_cover(String hb_cover) {
            this.hb_cover = hb_cover;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
