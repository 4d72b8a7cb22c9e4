/*
 * Loads a PreferredStoreBean for a page string and reports it through a
 * PreferredStoreLoadListener, since the method returns nothing.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.PreferredStoreBean;
import com.valnora.laifucun.loadListener.PreferredStoreLoadListener;

/**
 * 优选商家即时配送
 */

public interface IPreferredStoreCloudModel {

    void getListData(String page, PreferredStoreLoadListener<PreferredStoreBean> listener);


}
