/*
 * Wraps a list of ProfitListBean entries; getList returns the stored list itself, or null if never
 * set.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class MyProfitListBean extends BaseResData{

    private List<ProfitListBean> list;

    public List<ProfitListBean> getList() {
        return list;
    }

    public void setList(List<ProfitListBean> list) {
        this.list = list;
    }
}
