/*
 * Holds three string settings under an info object; the same three field names, set_visitor,
 * set_fensi and set_guan, also appear in UserOtherBean1.InfoData, so values can be compared field
 * by field between the two.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.io.Serializable;

public class SettingPrivacyBean extends BaseResData {

    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    /**
     * No check is made on the stored strings: any value, including null, is kept and returned
     * unchanged.
     */
    public static class InfoData implements Serializable {
        private String set_visitor;               //最近来访 1公开  0不公开
        private String set_fensi;                 //粉丝列表
        private String set_guan;                  //关注列表

        public String getSet_visitor() {
            return set_visitor;
        }

        public void setSet_visitor(String set_visitor) {
            this.set_visitor = set_visitor;
        }

        public String getSet_fensi() {
            return set_fensi;
        }

        public void setSet_fensi(String set_fensi) {
            this.set_fensi = set_fensi;
        }

        public String getSet_guan() {
            return set_guan;
        }

        public void setSet_guan(String set_guan) {
            this.set_guan = set_guan;
        }
    }
}
