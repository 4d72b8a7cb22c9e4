/*
 * Holds a list of shop entries, each a Serializable ListData with twelve string fields, under the
 * BaseResData parent. The outer bean only stores and hands back the list reference, while each
 * entry carries everything a single shop row needs and can be put alone into a Bundle or Intent as
 * a Serializable extra. No field is parsed or checked here, so unset fields read as null.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.io.Serializable;
import java.util.List;

public class LocalMerchantsListBean extends BaseResData {

    /**
     * Stored as given; getList returns this same reference, so edits through it change the bean.
     */
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    /**
     * Without a serialVersionUID the default id is computed from the class shape, so adding or
     * removing a field makes data serialized under the old shape fail to read back.
     */
    public static class ListData implements Serializable {
        private String shop_id;
        private String shop_name;
        private String logo;
        private String cate_name1;
        private String addr;
        private String ping1;
        private String ping2;
        private String ren_price;
        /**
         * ren_price, juli and xing are text even where a value looks numeric; sorting or comparing
         * them needs parsing first, and parsing throws on non-numeric text.
         */
        private String juli;
        private String xing;
        /**
         * is_ying is a string, so a check on it is a string comparison.
         */
        private String is_ying;
        private String business_time;

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCate_name1() {
            return cate_name1;
        }

        public void setCate_name1(String cate_name1) {
            this.cate_name1 = cate_name1;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getPing1() {
            return ping1;
        }

        public void setPing1(String ping1) {
            this.ping1 = ping1;
        }

        public String getPing2() {
            return ping2;
        }

        public void setPing2(String ping2) {
            this.ping2 = ping2;
        }

        public String getRen_price() {
            return ren_price;
        }

        public void setRen_price(String ren_price) {
            this.ren_price = ren_price;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public String getXing() {
            return xing;
        }

        public void setXing(String xing) {
            this.xing = xing;
        }

        public String getIs_ying() {
            return is_ying;
        }

        public void setIs_ying(String is_ying) {
            this.is_ying = is_ying;
        }

        public String getBusiness_time() {
            return business_time;
        }

        public void setBusiness_time(String business_time) {
            this.business_time = business_time;
        }
    }
}
