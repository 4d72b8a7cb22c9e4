/*
 * Same single callback and bean type as HomeNewGuanzhuListLoadListener, declared as a separate
 * interface.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;

public interface HomeNewTongchengListLoadListener<T> extends BaseLoadListener {

    void loadListData(HomeNewTongchengListBean bean, String msg);

}
