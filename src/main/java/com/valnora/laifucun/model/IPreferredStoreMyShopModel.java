/*
 * A state string selects the PreferredStoreMyShopBean list. Deletion takes a key and reports
 * through the same listener type, used raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.PreferredStoreMyShopBean;
import com.valnora.laifucun.loadListener.PreferredStoreMyShopLoadListener;

/**
 * 我的店铺
 */

public interface IPreferredStoreMyShopModel {

    void getListData(String state, PreferredStoreMyShopLoadListener<PreferredStoreMyShopBean> listener);

    void getDelData(String key, PreferredStoreMyShopLoadListener listener);

}
