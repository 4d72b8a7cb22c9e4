/*
 * Declares one list call taking a task id and a BaseLoadListener typed to BeautifuVillageListBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.BeautifuVillageListBean;

public interface IBeautifulVillageListModel {

    void getListData(String taskId, BaseLoadListener<BeautifuVillageListBean> listener);

}
