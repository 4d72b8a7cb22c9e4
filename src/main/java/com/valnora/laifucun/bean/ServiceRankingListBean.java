/*
 * Pairs a single info object holding one string, sm, with a list of entries, each entry carrying
 * six string values that include a cun_id and cun_name. The nested classes implement Serializable
 * but the outer class declares no such interface itself, so each nested object can be serialized
 * apart from the bean.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.io.Serializable;
import java.util.List;

public class ServiceRankingListBean extends BaseResData {

    private InfoData info;
    /**
     * getList returns this same list reference, not a copy, so adding or removing entries through
     * it changes the bean; it is null until setList runs.
     */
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

    public static class InfoData implements Serializable {
        private String sm;

        public String getSm() {
            return sm;
        }

        public void setSm(String sm) {
            this.sm = sm;
        }
    }

    /**
     * Its six fields are all String, so serializing an entry needs nothing beyond the default
     * mechanism.
     */
    public static class ListData implements Serializable {
        private String cun_id;
        private String cun_name;
        private String mt;
        private String contr;
        private String title;
        private String des;

        public String getCun_id() {
            return cun_id;
        }

        public void setCun_id(String cun_id) {
            this.cun_id = cun_id;
        }

        public String getCun_name() {
            return cun_name;
        }

        public void setCun_name(String cun_name) {
            this.cun_name = cun_name;
        }

        public String getMt() {
            return mt;
        }

        public void setMt(String mt) {
            this.mt = mt;
        }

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

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }
    }
}
