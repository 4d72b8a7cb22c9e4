/*
 * Holds a summary record plus two entry lists on top of BaseResData. info carries four text values
 * as InfoData, while qs_list and list both hold ListData entries, so one piece of code can handle
 * an entry from either list. All values are Strings, and every field stays null until its setter
 * runs.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class ContributionListBean extends BaseResData{

    private InfoData info;
    /**
     * Same element type as list; the getters hand back the stored reference itself, so adding or
     * removing through getQs_list() changes this bean's list.
     */
    private List<ListData> qs_list;
    private List<ListData> list;

  /**
   * Static nested holder for four String values; each is null until set.
   */
  public static class InfoData {

        private String intro;
        private String zong;
        private String zong_pm;
        private String pm;

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getZong() {
            return zong;
        }

        public void setZong(String zong) {
            this.zong = zong;
        }

        public String getZong_pm() {
            return zong_pm;
        }

        public void setZong_pm(String zong_pm) {
            this.zong_pm = zong_pm;
        }

        public String getPm() {
            return pm;
        }

        public void setPm(String pm) {
            this.pm = pm;
        }
    }

  /**
   * Static nested entry type shared by qs_list and list; its six String fields default to null,
   * and the setters apply no validation.
   */
  public static class ListData {

        private String nickname;
        private String face;
        private String contr;
        private String gx;
        private String user_id;
        private String is_guan;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getContr() {
            return contr;
        }

        public void setContr(String contr) {
            this.contr = contr;
        }

        public String getGx() {
            return gx;
        }

        public void setGx(String gx) {
            this.gx = gx;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getIs_guan() {
            return is_guan;
        }

        public void setIs_guan(String is_guan) {
            this.is_guan = is_guan;
        }
    }

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    /**
     * Returns null, not an empty list, when setQs_list was never called or was called with null.
     */
    public List<ListData> getQs_list() {
        return qs_list;
    }

    public void setQs_list(List<ListData> qs_list) {
        this.qs_list = qs_list;
    }

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }
}
