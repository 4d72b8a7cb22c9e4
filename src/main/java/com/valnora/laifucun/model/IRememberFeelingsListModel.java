/*
 * A page string selects the RememberFeelingListBean. Deletion takes a contraId and reports through
 * the same listener type, used raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.RememberFeelingListBean;
import com.valnora.laifucun.loadListener.RememberFeelingsListLoadListener;

/**
 * 情感列表
 */

public interface IRememberFeelingsListModel {

    void getListData(String page, RememberFeelingsListLoadListener<RememberFeelingListBean> listener);

    void getDelData(String contraId, RememberFeelingsListLoadListener listener);

}
