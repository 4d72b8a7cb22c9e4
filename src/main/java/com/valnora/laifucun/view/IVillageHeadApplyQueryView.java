/*
 * Single callback delivering the application query result as a bean with no accompanying message
 * string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.VillageHeadApplyQueryBean;

public interface IVillageHeadApplyQueryView extends IBaseView {
    void loadVillageHeadApplyComplete(VillageHeadApplyQueryBean data);
}
