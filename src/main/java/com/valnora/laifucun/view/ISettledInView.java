package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.SettledInListBean;

/**
 * Village data and town data both arrive as SettledInListBean, so an implementation must tell them
 * apart by callback.
 */
public interface ISettledInView extends IBaseView {
    /**
     * 获取村数据
     *
     * @param data
     * @param msg
     */
    void loadCunDataComplete(SettledInListBean data, String msg);

    /**
     * 获取镇数据
     *
     * @param data
     * @param msg
     */
    void loadZhenDataComplete(SettledInListBean data, String msg);

    /**
     * 提交
     *
     * @param msg
     */
    void loadSubmitDataComplete(String msg);
}
