/*
 * Single completion callback delivering the ShiFanCun list as a VillageGuanListBean with a code.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.VillageGuanListBean;

public interface ShiFanCunListLoadListener<T> extends BaseLoadListener {

    void loadShiFanCunListComplete(VillageGuanListBean bean, String code);
}
