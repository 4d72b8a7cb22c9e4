/*
 * Returns two strings, log_id and c_time, inside a Serializable info object, while the outer class
 * declares no Serializable itself.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.io.Serializable;

public class YellowCarPayOrderAddData extends BaseResData {

    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public static class InfoData implements Serializable {
        private String log_id;
        /**
         * c_time stays a String; no date parsing happens here, so any format conversion is done by
         * the reader.
         */
        private String c_time;

        public String getC_time() {
            return c_time;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }

        public String getLog_id() {
            return log_id;
        }

        public void setLog_id(String log_id) {
            this.log_id = log_id;
        }
    }
}
