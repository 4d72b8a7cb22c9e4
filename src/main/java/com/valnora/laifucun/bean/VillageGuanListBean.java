/*
 * Holds a list of entries, each with seven string values, where every field is public and also
 * reachable through a getter and setter. Several names, mt, cun_id, title and is_guan, match
 * fields in ServiceRankingListBean.ListData and UserOtherBean1.InfoData.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class VillageGuanListBean extends BaseResData {

    /**
     * Public and returned without copying, so writes through the field or through getList both
     * change the same list; it is null until set.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        public String mt;
        public String cun_id;
        public String title;
        public String address_name;
        /**
         * user_count and art_count are strings, so ordering entries by them as text puts "10"
         * before "9"; sorting by size needs parsing first.
         */
        public String user_count;
        public String art_count;
        public String is_guan;

        public String getIs_guan() {
            return is_guan;
        }

        public void setIs_guan(String is_guan) {
            this.is_guan = is_guan;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        public String getUser_count() {
            return user_count;
        }

        public void setUser_count(String user_count) {
            this.user_count = user_count;
        }

        public String getArt_count() {
            return art_count;
        }

        public void setArt_count(String art_count) {
            this.art_count = art_count;
        }

        public String getMt() {
            return mt;
        }

        public void setMt(String mt) {
            this.mt = mt;
        }

        public String getCun_id() {
            return cun_id;
        }

        public void setCun_id(String cun_id) {
            this.cun_id = cun_id;
        }
    }
}
