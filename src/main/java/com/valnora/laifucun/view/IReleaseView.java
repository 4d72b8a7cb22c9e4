/*
 * Single callback delivering the result of a release request as a bean with a message string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ReleaseBean;

public interface IReleaseView extends IBaseView {
    /**
     *
     * 发布接口
     *
     * @param data
     * @param msg
     */
    void loadeleaseComplete(ReleaseBean data, String msg);
}
