package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.UserOtherBean1;

/**
 * Profile contract using UserOtherBean1. Both list callbacks take HomeNewTongchengListBean, so
 * implementations must tell them apart by method name.
 */
public interface IUserHomePageView1 extends IBaseView {
    /**
     * 他人主页
     *
     */
    void loadUserOtherComplete(UserOtherBean1 data, String msg);

    /**
     * 关注、取关成功操作
     *
     * @param msg
     */
    void loadSuccessFollow(String msg);

    /**
     * 绑定用户开通
     * @param msg
     */
    void loadSuccessKaitong(String msg);

    /**
     * 列表
     *
     * @param data
     * @param msg
     */
    void loadListData(HomeNewTongchengListBean data, String msg);

    /**
     * 列表
     *
     * @param data
     * @param msg
     */
    void loadListData1(HomeNewTongchengListBean data, String msg);
}
