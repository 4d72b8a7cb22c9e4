/*
 * Callbacks for a detail screen that receives the item details and a VillageListBean list as two
 * separate beans, neither of them with a message.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.VillageListBean;
import com.valnora.laifucun.bean.VillageOtherDetailsBean;

public interface IVillageOtherDetailsView extends IBaseView {

    /**
     * 详情
     *
     * @param data
     */
    void loadVillageOtherDetailsComplete(VillageOtherDetailsBean data);

    /**
     * 同类
     *
     * @param data
     */
    void loadVillageOtherListComplete(VillageListBean data);
}
