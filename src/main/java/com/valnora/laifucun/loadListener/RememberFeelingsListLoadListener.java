/*
 * Callbacks for the remember feelings list: the list bean with a code, and a code-only delete
 * result.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.RememberFeelingListBean;

public interface RememberFeelingsListLoadListener<T> extends BaseLoadListener {

    void loadListData(RememberFeelingListBean listBean, String code);

    void loadDelData(String code);
}
