/*
 * Carries one nested InfoData whose single num value is kept as text, on top of what BaseResData
 * holds; info stays null until setInfo is called.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class ApplicantEntityMyCunMsgBean extends BaseResData {

    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public static class InfoData {

        private String num;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
