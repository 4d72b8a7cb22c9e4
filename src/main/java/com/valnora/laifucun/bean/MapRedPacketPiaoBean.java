/*
 * Holds a bare list of strings under list, with no per-item structure, beside the BaseResData
 * parent.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class MapRedPacketPiaoBean extends BaseResData {

    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
