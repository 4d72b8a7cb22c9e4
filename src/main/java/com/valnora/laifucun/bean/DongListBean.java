/*
 * Carries a list of ListData entries, each holding one String named shu; the list is null until
 * setList runs, and getList returns that same list rather than a copy.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class DongListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String shu;

        public String getShu() {
            return shu;
        }

        public void setShu(String shu) {
            this.shu = shu;
        }
    }
}
