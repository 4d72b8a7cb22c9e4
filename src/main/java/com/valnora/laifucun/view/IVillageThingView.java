/*
 * Single callback delivering a village list bean with no message string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.VillageListBean;

public interface IVillageThingView extends IBaseView {

    void loadVillageListComplete(VillageListBean data);
}
