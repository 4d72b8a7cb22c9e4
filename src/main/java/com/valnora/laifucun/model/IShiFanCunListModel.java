/*
 * Loads a VillageGuanListBean for a criteria string and delivers it through
 * ShiFanCunListLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.VillageGuanListBean;
import com.valnora.laifucun.loadListener.ShiFanCunListLoadListener;

/**
 * 示范村列表
 */

public interface IShiFanCunListModel {

    void loadShiFanCunList(String criteria, ShiFanCunListLoadListener<VillageGuanListBean> listener);

}
