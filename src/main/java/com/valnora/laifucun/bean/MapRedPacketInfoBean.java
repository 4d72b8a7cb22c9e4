/*
 * Holds one InfoData with type, money and gz strings under info, beside the BaseResData parent.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class MapRedPacketInfoBean extends BaseResData {

    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    /**
     * money is text, so any sum or comparison needs parsing first, and type compares as a string.
     */
    public static class InfoData {
        private String type;
        private String money;
        private String gz;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getGz() {
            return gz;
        }

        public void setGz(String gz) {
            this.gz = gz;
        }
    }
}
