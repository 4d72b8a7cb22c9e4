/*
 * Holds four parts: two lists of Downloads entries, a des String and one AddrData. Both lists use
 * the same Downloads type, so an entry can move between them without conversion, and which list an
 * entry belongs to is carried only by the field that holds it. Every scalar is a String with no
 * parsing or checks, and every field is null until its setter is called.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class GoodsNewOrderData extends BaseResData {

    private List<Downloads> downloads;
    /**
     * Same element type as downloads; nothing here stops the same id from appearing in both lists.
     */
    private List<Downloads> no_downloads;
    private String des;
    private AddrData addr;

    public List<Downloads> getDownloads() {
        return downloads;
    }

    public void setDownloads(List<Downloads> downloads) {
        this.downloads = downloads;
    }

    public List<Downloads> getNo_downloads() {
        return no_downloads;
    }

    public void setNo_downloads(List<Downloads> no_downloads) {
        this.no_downloads = no_downloads;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public AddrData getAddr() {
        return addr;
    }

    public void setAddr(AddrData addr) {
        this.addr = addr;
    }

    public static class Downloads {

        /**
         * reduce_price is text; using it in arithmetic means parsing it and handling null or
         * non-numeric values.
         */
        private String reduce_price;
        private String type_name;
        private String title;
        /**
         * expire_date is an unparsed String, so comparing it with another date needs the caller to
         * parse it against a known format.
         */
        private String expire_date;
        private String id;

        public String getReduce_price() {
            return reduce_price;
        }

        public void setReduce_price(String reduce_price) {
            this.reduce_price = reduce_price;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getExpire_date() {
            return expire_date;
        }

        public void setExpire_date(String expire_date) {
            this.expire_date = expire_date;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class AddrData {

        private String area_str;
        /**
         * info is a String here, unlike the nested info objects in the other beans; together with
         * area_str, id, xm and tel it makes five independent Strings.
         */
        private String info;
        private String id;
        private String xm;
        private String tel;

        public String getArea_str() {
            return area_str;
        }

        public void setArea_str(String area_str) {
            this.area_str = area_str;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
