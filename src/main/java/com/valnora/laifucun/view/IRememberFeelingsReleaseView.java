/*
 * Callbacks for a release form: the list of selectable types arrives as a bean, while submission
 * reports back with a message only.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.RememberFeelingReleaseTypeBean;

public interface IRememberFeelingsReleaseView extends IBaseView {
    /**
     *
     * 提交
     *
     * @param msg
     */
    void loadSubmitComplete(String msg);

    /**
     *
     * 获取类型
     *
     * @param data
     * @param msg
     */
    void loadTypeComplete(RememberFeelingReleaseTypeBean data, String msg);
}
