/*
 * Delivers a FudouOrderDetailsBean, and separately a String named list rather than a bean, each
 * with a message.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.FudouOrderDetailsBean;

public interface FudouOrderDetailsLoadListener<T> extends BaseLoadListener {

    void loadInfoData(FudouOrderDetailsBean bean, String msg);
    void loadWuliuData(String list, String msg);//物流轨迹

}
