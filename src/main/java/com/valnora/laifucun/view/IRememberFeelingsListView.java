package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.RememberFeelingListBean;

/**
 * List screen contract. Deleting returns a message only, not an updated list.
 */
public interface IRememberFeelingsListView extends IBaseView {
    /**
     * 获取列表
     *
     * @param data
     * @param msg
     */
    void loadListComplete(RememberFeelingListBean data, String msg);

    /**
     * 删除
     *
     * @param msg
     */
    void loadDelComplete(String msg);
}
