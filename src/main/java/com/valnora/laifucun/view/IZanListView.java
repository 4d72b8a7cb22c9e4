/*
 * Single callback handing the implementing screen a ZanListBean list together with a message
 * string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ZanListBean;

public interface IZanListView extends IBaseView {
    /**
     * 获取点赞列表
     *
     * @param data
     * @param msg
     */
    void loadListData(ZanListBean data, String msg);
}
