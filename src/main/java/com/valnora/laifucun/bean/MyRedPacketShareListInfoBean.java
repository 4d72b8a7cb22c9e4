/*
 * Holds one InfoData record of three String values, fen, money and liu, on top of BaseResData.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class MyRedPacketShareListInfoBean extends BaseResData{

    /**
     * Null until setInfo runs, so check getInfo() before reading fen, money or liu.
     */
    private InfoData info;

    public static class InfoData {

        private String fen;
        /**
         * Kept as text like the other two; arithmetic on it needs parsing first.
         */
        private String money;
        private String liu;

        public String getFen() {
            return fen;
        }

        public void setFen(String fen) {
            this.fen = fen;
        }

        public String getLiu() {
            return liu;
        }

        public void setLiu(String liu) {
            this.liu = liu;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }
}
