/*
 * Carries home-page data in two parts: an Info object with cun, provice, city, area and town ids
 * and names plus a color string, and a list of InfoData entries that each hold app_type, goods_id,
 * link_url and photo. Both are plain references that start null, so a reader must check each
 * before use. Every field is a string, the ids included.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class HomePageBean extends BaseResData {

    /**
     * The village and region of the home page.
     */
    private Info info;
    /**
     * Banner entries.
     */
    private List<InfoData> list;

    /**
     * Returns the stored reference itself, so edits made through it change this bean.
     */
    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public List<InfoData> getList() {
        return list;
    }

    public void setList(List<InfoData> list) {
        this.list = list;
    }

    /**
     * Ids and names come in pairs for each level; the class keeps no link between an id and its
     * name, so setting one without the other leaves them mismatched.
     */
    public static class Info {
        private String cun_id;
        private String cun_name;
        /**
         * color is a raw string; turning it into a color value needs parsing, which fails on null
         * or on text the parser does not accept.
         */
        private String color;
        /**
         * The field and accessor names use the spelling provice, so any name-based mapping must
         * use exactly that spelling.
         */
        private String provice_id;
        private String provice_name;
        private String city_id;
        private String city_name;
        private String area_id;
        private String area_name;
        private String town_id;
        private String town_name;

        public String getCun_id() {
            return cun_id;
        }

        public void setCun_id(String cun_id) {
            this.cun_id = cun_id;
        }

        public String getCun_name() {
            return cun_name;
        }

        public void setCun_name(String cun_name) {
            this.cun_name = cun_name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getProvice_id() {
            return provice_id;
        }

        public void setProvice_id(String provice_id) {
            this.provice_id = provice_id;
        }

        public String getProvice_name() {
            return provice_name;
        }

        public void setProvice_name(String provice_name) {
            this.provice_name = provice_name;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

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

        public String getTown_id() {
            return town_id;
        }

        public void setTown_id(String town_id) {
            this.town_id = town_id;
        }

        public String getTown_name() {
            return town_name;
        }

        public void setTown_name(String town_name) {
            this.town_name = town_name;
        }
    }

    /**
     * app_type, goods_id and link_url are independent strings; this class does not decide whether
     * goods_id or link_url applies for a given app_type.
     */
    public static class InfoData {
        private String app_type;
        private String goods_id;
        private String link_url;
        private String photo;

        public String getApp_type() {
            return app_type;
        }

        public void setApp_type(String app_type) {
            this.app_type = app_type;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
