/*
 * Holds an info object with five strings and two lists, one of DzListData items with a name and id
 * and one of ListData items with a cun_name and chu_time. The outer class and all three nested
 * classes implement Serializable, so the whole bean can be written by Java serialization as long
 * as the List instances placed in it are themselves serializable.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.io.Serializable;
import java.util.List;

public class VillageHeadApplyQueryBean extends BaseResData implements Serializable {

    /**
     * Public and also exposed by accessors; null until assigned.
     */
    public InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public static class InfoData implements Serializable {
        public String service_count;
        public String xieyi;
        /**
         * is_shen and is_station are flags kept as text; calling equals on the literal being
         * tested rather than on the field gives false for null instead of throwing
         * NullPointerException.
         */
        public String is_shen;
        public String is_station;
        public String station_banner;
        /**
         * Both lists are public and handed out without copying, so edits through the getter or the
         * field reach the same list; each is null when never set.
         */
        public List<DzListData> dizhi_list;                                            //地址列表
        public List<ListData> station_list;                                            //驿站列表

        public String getStation_banner() {
            return station_banner;
        }

        public void setStation_banner(String station_banner) {
            this.station_banner = station_banner;
        }

        public String getIs_station() {
            return is_station;
        }

        public void setIs_station(String is_station) {
            this.is_station = is_station;
        }

        public List<ListData> getStation_list() {
            return station_list;
        }

        public void setStation_list(List<ListData> station_list) {
            this.station_list = station_list;
        }

        public String getService_count() {
            return service_count;
        }

        public void setService_count(String service_count) {
            this.service_count = service_count;
        }

        public List<DzListData> getDizhi_list() {
            return dizhi_list;
        }

        public void setDizhi_list(List<DzListData> dizhi_list) {
            this.dizhi_list = dizhi_list;
        }

        public String getXieyi() {
            return xieyi;
        }

        public void setXieyi(String xieyi) {
            this.xieyi = xieyi;
        }

        public String getIs_shen() {
            return is_shen;
        }

        public void setIs_shen(String is_shen) {
            this.is_shen = is_shen;
        }
    }

    public static class ListData implements Serializable {
        public String cun_name;
        public String chu_time;

        public String getCun_name() {
            return cun_name;
        }

        public void setCun_name(String cun_name) {
            this.cun_name = cun_name;
        }

        public String getChu_time() {
            return chu_time;
        }

        public void setChu_time(String chu_time) {
            this.chu_time = chu_time;
        }
    }

    /**
     * Its id is a String, so two entries match only when the text is identical; "07" and "7" count
     * as different.
     */
    public static class DzListData implements Serializable {
        public String name;
        public String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
