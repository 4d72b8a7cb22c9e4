/*
 * Holds one detail response: a single ServiceData object plus top-level counters, flags, a dizhi
 * string list and a list of UserPhotoData entries. ServiceData nests its own photo_url list, so
 * image strings come from two places: service.getPhoto_url and each user_photo entry's face. All
 * values are strings or lists of strings, stored without checks.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.io.Serializable;
import java.util.List;

public class MyVillageDetailsBean extends BaseResData {

    /**
     * A single object, not a list. It is null until setService is called, so callers reach its
     * fields only after a null check.
     */
    private ServiceData service;
    /**
     * count and re_count are Strings; no relation between them is enforced.
     */
    private String count;
    private String re_count;
    /**
     * is_guan is a String, not a boolean, so a caller tests it by comparing text; station_guan
     * works the same way.
     */
    private String is_guan;
    private String station_guan;
    /**
     * dizhi is a list of plain strings, held by reference.
     */
    private List<String> dizhi;
    private List<UserPhotoData> user_photo;

    public ServiceData getService() {
        return service;
    }

    public void setService(ServiceData service) {
        this.service = service;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getRe_count() {
        return re_count;
    }

    public void setRe_count(String re_count) {
        this.re_count = re_count;
    }

    public String getIs_guan() {
        return is_guan;
    }

    public void setIs_guan(String is_guan) {
        this.is_guan = is_guan;
    }

    public String getStation_guan() {
        return station_guan;
    }

    public void setStation_guan(String station_guan) {
        this.station_guan = station_guan;
    }

    public List<String> getDizhi() {
        return dizhi;
    }

    public void setDizhi(List<String> dizhi) {
        this.dizhi = dizhi;
    }

    public List<UserPhotoData> getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(List<UserPhotoData> user_photo) {
        this.user_photo = user_photo;
    }

    /**
     * Static nested, so it can be created without an outer MyVillageDetailsBean. MyVillageNewBean
     * declares its own ServiceData with different fields, so the simple name alone does not say
     * which one is meant.
     */
    public static class ServiceData {
        private String cun_id;
        private String service_name;
        private String cun_intro;
        private String is_station;
        private String zhan;
        /**
         * photo_url may be null or empty independently of the outer user_photo list.
         */
        private List<String> photo_url;

        public String getCun_id() {
            return cun_id;
        }

        public void setCun_id(String cun_id) {
            this.cun_id = cun_id;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getCun_intro() {
            return cun_intro;
        }

        public void setCun_intro(String cun_intro) {
            this.cun_intro = cun_intro;
        }

        public String getIs_station() {
            return is_station;
        }

        public void setIs_station(String is_station) {
            this.is_station = is_station;
        }

        public String getZhan() {
            return zhan;
        }

        public void setZhan(String zhan) {
            this.zhan = zhan;
        }

        public List<String> getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(List<String> photo_url) {
            this.photo_url = photo_url;
        }
    }

    /**
     * Each entry carries only a face string; an empty user_photo list yields no face values at
     * all.
     */
    public static class UserPhotoData {
        private String face;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }
    }
}
