/*
 * Single callback receiving a HomeNewTongchengListBean and a message string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;

public interface HomeNewGuanzhuListLoadListener<T> extends BaseLoadListener {

    void loadListData(HomeNewTongchengListBean bean, String msg);

}
