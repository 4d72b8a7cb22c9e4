/*
 * Carries one object's worth of data: several top-level strings, a ServiceSetData and a
 * StationData object, and a list of ListData rows, all beside the BaseResData fields. Every
 * accessor passes its field through without checks or copies. So each nested object or list is
 * null until set, and it stays the same object the setter was given. The three status fields are
 * strings, so branching on them means comparing text.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class VillageLocalResidentsBean extends BaseResData {

    /**
     * my_status, station_status and cun_status are separate strings, and nothing here ties them
     * together, so each must be checked on its own.
     */
    private String my_status;
    private String reason;
    /**
     * Null until set. Calling getService_set().getStation_price() without checking throws
     * NullPointerException when it is absent.
     */
    private ServiceSetData service_set;
    /**
     * count is text and is not tied to list: nothing here keeps it equal to list.size(), so a
     * count of "30" can sit beside a list of any length.
     */
    private String count;
    /**
     * Null until set, independent of station_status; one can be filled while the other is not.
     */
    private StationData station;
    private String station_status;
    private String cun_status;
    /**
     * getList returns this same list, not a copy, and null until set.
     */
    private List<ListData> list;

    public String getMy_status() {
        return my_status;
    }

    public void setMy_status(String my_status) {
        this.my_status = my_status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public ServiceSetData getService_set() {
        return service_set;
    }

    public void setService_set(ServiceSetData service_set) {
        this.service_set = service_set;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public StationData getStation() {
        return station;
    }

    public void setStation(StationData station) {
        this.station = station;
    }

    public String getStation_status() {
        return station_status;
    }

    public void setStation_status(String station_status) {
        this.station_status = station_status;
    }

    public String getCun_status() {
        return cun_status;
    }

    public void setCun_status(String cun_status) {
        this.cun_status = cun_status;
    }

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    /**
     * One row of the list: five strings, with is_guan held as text rather than as a boolean.
     */
    public static class ListData {

        private String face;
        private String nickname;
        private String address_name;
        private String is_guan;
        private String user_id;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        public String getIs_guan() {
            return is_guan;
        }

        public void setIs_guan(String is_guan) {
            this.is_guan = is_guan;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    public static class ServiceSetData {

        /**
         * station_price is a string, so any arithmetic on it is up to the caller; nothing here
         * checks that it is a number.
         */
        private String station_price;
        private String station_title;
        private String station_xieyi;

        public String getStation_price() {
            return station_price;
        }

        public void setStation_price(String station_price) {
            this.station_price = station_price;
        }

        public String getStation_title() {
            return station_title;
        }

        public void setStation_title(String station_title) {
            this.station_title = station_title;
        }

        public String getStation_xieyi() {
            return station_xieyi;
        }

        public void setStation_xieyi(String station_xieyi) {
            this.station_xieyi = station_xieyi;
        }
    }

    /**
     * Holds only face and nickname, both strings. It shares no type with ListData even though both
     * declare those fields, so one can't be passed where the other is expected.
     */
    public static class StationData {

        private String face;
        private String nickname;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
