/*
 * Loads a SignGiftListBean for a page string and passes it through a BaseLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.SignGiftListBean;

/**
 * 签到礼物
 */

public interface ISignGiftListModel {

    void getListData(String page, BaseLoadListener<SignGiftListBean> listener);

}
