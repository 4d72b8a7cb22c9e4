/*
 * A list answer with two lists beside the inherited code and msg: list, whose rows each hold
 * cate_name, intro, photo and cate_id, and ad_list, whose entries hold only a photo.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class AidDisabilityListBean extends BaseResData {

    /**
     * Both lists stay null until set, and setting one does not touch the other.
     */
    private List<ListData> list;
    private List<AdListData> ad_list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public List<AdListData> getAd_list() {
        return ad_list;
    }

    public void setAd_list(List<AdListData> ad_list) {
        this.ad_list = ad_list;
    }

    /**
     * Static nested, so rows can be created without an AidDisabilityListBean instance.
     */
    public static class ListData {

        private String cate_name;
        private String intro;
        private String photo;
        private String cate_id;

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }
    }

    /**
     * An ad entry: just one photo string.
     */
    public static class AdListData {

        private String photo;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
