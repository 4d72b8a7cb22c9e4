/*
 * Callbacks for a notice list: the list arrives as a bean with no message, while a submitted
 * notice reports only a message.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.VillageNoticeListBean;

public interface IVillageNoticeListView extends IBaseView {
    /**
     * 获取列表
     *
     * @param data
     */
    void loadSuccessVillageNoticeList(VillageNoticeListBean data);

    /**
     * 提交
     *
     * @param msg
     */
    void loadSuccessSubmitNotice(String msg);
}
