/*
 * Wraps one nested InfoData holding a single String, user_int; info is null until setInfo runs,
 * and user_int stays text, so callers parse it themselves.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class FudouAreaInfoBean extends BaseResData {

    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public static class InfoData {

        private String user_int;

        public String getUser_int() {
            return user_int;
        }

        public void setUser_int(String user_int) {
            this.user_int = user_int;
        }
    }
}
