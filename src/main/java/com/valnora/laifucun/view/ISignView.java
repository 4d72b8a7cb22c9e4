package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.SignBean;
import com.valnora.laifucun.bean.SignedBean;

/**
 * The home data arrives as SignBean, and the sign-in result arrives separately as SignedBean.
 */
public interface ISignView extends IBaseView {
    /**
     * 获取签到首页
     *
     * @param data
     * @param msg
     */
    void loadInfoData(SignBean data, String msg);

    /**
     * 签到接口
     *
     * @param data
     * @param msg
     */
    void loadSignedData(SignedBean data, String msg);
}
