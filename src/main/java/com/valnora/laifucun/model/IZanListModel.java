/*
 * Declares one list load delivering ZanListBean through a BaseLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ZanListBean;

public interface IZanListModel {

    void getListData(String params, BaseLoadListener<ZanListBean> loadListener);

}
