/*
 * Single callback handing the implementing screen resident data as a bean together with a message
 * string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.VillageLocalResidentsBean;

public interface IVillageLocalResidentsView extends IBaseView {
    /**
     * 驻村人员
     *
     * @param data
     * @param msg
     */
    void loadLoaclResidentsComplete(VillageLocalResidentsBean data, String msg);
}
