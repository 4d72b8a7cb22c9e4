/*
 * Callbacks for a remember feelings detail: the details bean with a code, and a code-only delete
 * result.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.RememberFeelingDetailsBean;

public interface RememberFeelingsDetailsLoadListener<T> extends BaseLoadListener {

    void loadDetailsData(RememberFeelingDetailsBean listBean, String code);

    void loadDelData(String code);
}
