/*
 * Single callback handing the implementing screen resident list data as a bean together with a
 * message string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.VillageLocalResidentsBean;

public interface IVillageLocalResidentsMoreView extends IBaseView {
    /**
     * 更多驻村人员
     *
     * @param data
     * @param msg
     */
    void loadLoaclResidentsListComplete(VillageLocalResidentsBean data, String msg);
}
