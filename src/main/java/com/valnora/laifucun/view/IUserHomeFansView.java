package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.UserHomeFansBean;
import com.valnora.laifucun.bean.VillageGuanListBean;

/**
 * User lists use UserHomeFansBean, while followed-village lists use VillageGuanListBean.
 */
public interface IUserHomeFansView extends IBaseView {
    /**
     * 获取粉丝/关注列表
     *
     * @param data
     * @param msg
     */
    void loadUserHomeFansListComplete(UserHomeFansBean data, String msg);

    /**
     * 获取关注村列表
     *
     * @param data
     * @param msg
     */
    void loadUserHomeFansGuanCunListComplete(VillageGuanListBean data, String msg);
}
