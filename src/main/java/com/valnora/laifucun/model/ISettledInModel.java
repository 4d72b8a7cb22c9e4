/*
 * Two lookups return SettledInListBean, one keyed by zhen_id and one by city_id. The json submit
 * uses the listener raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.SettledInListBean;
import com.valnora.laifucun.loadListener.SettledInLoadListener;

/**
 * 市场管理入驻
 */

public interface ISettledInModel {

    void getSubmitData(String json, SettledInLoadListener listener);

    void getCunListData(String zhen_id, SettledInLoadListener<SettledInListBean> listener);

    void getZhenListData(String city_id, SettledInLoadListener<SettledInListBean> listener);

}
