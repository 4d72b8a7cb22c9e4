/*
 * Callbacks for the my village screen: one delivers the village bean and one the village list
 * bean, each with a code.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MyVillageNewBean;
import com.valnora.laifucun.bean.MyVillageNewListBean;

public interface MyVillageNewLoadListener<T> extends BaseLoadListener {

    void loadMyVillageData(MyVillageNewBean bean, String code);

    void loadMyVillageListData(MyVillageNewListBean listBean, String code);
}
