/*
 * IBaseView contract delivering a PreferredStoreMyShopBean through loadListData, plus a tag-only
 * loadDelData.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;

public interface IPreferredStroeMyShopView extends IBaseView {
    void loadListData(PreferredStoreMyShopBean data, String tag);
    void loadDelData(String tag);
}
