/*
 * Single callback delivering a village list bean and a message to the implementing screen.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.VillageGuanListBean;

public interface IShiFanCunView extends IBaseView {
    /**
     * 获取示范村列表
     *
     * @param data
     * @param msg
     */
    void loadShiFanCunListComplete(VillageGuanListBean data, String msg);
}
