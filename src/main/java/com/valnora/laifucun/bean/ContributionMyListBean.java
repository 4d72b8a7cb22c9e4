/*
 * Pairs one InfoData summary with a list of ListData rows. Both nested types have a field named
 * contr, but the two are independent values, and setting one never changes the other.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class ContributionMyListBean extends BaseResData {

    private InfoData info;
    private List<ListData> list;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String contr;
        private String title;
        /**
         * addtime is kept as raw text with no parsing here, so formatting or ordering by time is
         * left to the caller.
         */
        private String addtime;

        public String getContr() {
            return contr;
        }

        public void setContr(String contr) {
            this.contr = contr;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }

    public static class InfoData {

        /**
         * Static nested class holding intro and contr as text; each stays null until its setter
         * runs.
         */
        private String intro;
        private String contr;

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getContr() {
            return contr;
        }

        public void setContr(String contr) {
            this.contr = contr;
        }
    }
}
