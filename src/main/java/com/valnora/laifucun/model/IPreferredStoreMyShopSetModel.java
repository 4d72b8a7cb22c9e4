/*
 * Both calls report through a raw PreferredStoreMyShopSetLoadListener. One takes an img string and
 * the other a json string to submit.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.loadListener.PreferredStoreMyShopSetLoadListener;

/**
 * 我的店铺设置
 */

public interface IPreferredStoreMyShopSetModel {

    void getQiNiuTokenData(String img, PreferredStoreMyShopSetLoadListener listener);

    void submitData(String json, PreferredStoreMyShopSetLoadListener listener);

}
