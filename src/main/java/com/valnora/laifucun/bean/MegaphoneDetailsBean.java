/*
 * Single-record response reusing MegaphoneListBean.InfoData as info, so list items and details
 * share one type.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class MegaphoneDetailsBean extends BaseResData {

    private MegaphoneListBean.InfoData info;

    public MegaphoneListBean.InfoData getInfo() {
        return info;
    }

    public void setInfo(MegaphoneListBean.InfoData info) {
        this.info = info;
    }
}
