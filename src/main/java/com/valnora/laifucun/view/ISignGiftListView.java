/*
 * Single callback handing the implementing screen a sign-in gift list bean together with a
 * message.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.SignGiftListBean;

public interface ISignGiftListView extends IBaseView {
    /**
     * 获取签到礼物列表
     *
     * @param data
     * @param msg
     */
    void loadListData(SignGiftListBean data, String msg);
}
