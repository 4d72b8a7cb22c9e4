/*
 * Callbacks for my shop in the preferred store: the shop bean with a code, and a code-only delete
 * result.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;

public interface PreferredStoreMyShopLoadListener<T> extends BaseLoadListener {

    void loadListData(PreferredStoreMyShopBean listBean, String code);

    void loadDelData(String code);

}
