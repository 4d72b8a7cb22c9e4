/*
 * Single callback delivering the preferred store bean together with a code string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.PreferredStoreBean;

public interface PreferredStoreLoadListener<T> extends BaseLoadListener {

    void loadListData(PreferredStoreBean listBean, String code);

}
