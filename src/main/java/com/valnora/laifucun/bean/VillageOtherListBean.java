/*
 * Carries a list of ListBean rows beside the BaseResData fields. Each row holds seven strings
 * behind pass-through accessors that neither parse nor check them.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class VillageOtherListBean extends BaseResData {

    /**
     * getList returns this same list object, not a copy; it is null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Named ListBean where sibling beans use ListData. It is its own nested type, so it is not
     * interchangeable with those classes.
     */
    public static class ListBean {

        private String mt;
        private String service_name;
        private String paddress;
        private String user_name;
        /**
         * user_count and art_count are strings, so a total across rows needs each one parsed: "3"
         * and "4" joined as text give "34", but parsed and added give 7.
         */
        private String user_count;
        private String art_count;
        /**
         * cun_id is text, so ids are compared with equals rather than ==.
         */
        private String cun_id;

        public String getMt() {
            return mt;
        }

        public void setMt(String mt) {
            this.mt = mt;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getPaddress() {
            return paddress;
        }

        public void setPaddress(String paddress) {
            this.paddress = paddress;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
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

        public String getCun_id() {
            return cun_id;
        }

        public void setCun_id(String cun_id) {
            this.cun_id = cun_id;
        }
    }
}
