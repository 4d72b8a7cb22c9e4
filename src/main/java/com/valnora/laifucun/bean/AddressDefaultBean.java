/*
 * A server answer with one address record: the inherited code and msg plus info, which holds
 * area_str, info, id, xm and tel as strings.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class AddressDefaultBean extends BaseResData {

    /**
     * Null until set, so a caller reading getInfo().getTel() must check info first.
     */
    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public static class InfoData {

        private String area_str;
        /**
         * The nested class has its own info field: getInfo on InfoData returns this string, while
         * getInfo on the outer bean returns the InfoData.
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
