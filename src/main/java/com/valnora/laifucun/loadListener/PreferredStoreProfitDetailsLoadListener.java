/*
 * Single callback delivering preferred store profit details as a bean together with a code string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.PreferredStoreProfitDetailsBean;

public interface PreferredStoreProfitDetailsLoadListener<T> extends BaseLoadListener {

    void loadInfoData(PreferredStoreProfitDetailsBean listBean, String code);



}
