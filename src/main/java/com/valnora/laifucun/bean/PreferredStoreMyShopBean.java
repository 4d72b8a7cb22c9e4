/*
 * Pairs a goods list that reuses PreferredStoreBean.ListData with its own four-field info record,
 * and both start null until their setters run.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class PreferredStoreMyShopBean extends BaseResData {

    /**
     * The element type comes from PreferredStoreBean, so edits to that nested class also change
     * what this list holds.
     */
    private List<PreferredStoreBean.ListData> list;
    private InfoData info;

    public List<PreferredStoreBean.ListData> getList() {
        return list;
    }

    public void setList(List<PreferredStoreBean.ListData> list) {
        this.list = list;
    }

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public static class InfoData {

        private String nickname;
        private String face;
        private String img;
        /**
         * back_color is plain text, and this class does not check its format, so a caller turning
         * it into a colour must handle bad or null values.
         */
        private String back_color;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getBack_color() {
            return back_color;
        }

        public void setBack_color(String back_color) {
            this.back_color = back_color;
        }
    }
}
