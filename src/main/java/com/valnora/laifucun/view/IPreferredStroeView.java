/*
 * IBaseView contract whose one callback delivers a PreferredStoreBean and a tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.PreferredStoreBean;

public interface IPreferredStroeView extends IBaseView {
    void loadListData(PreferredStoreBean data, String tag);
}
