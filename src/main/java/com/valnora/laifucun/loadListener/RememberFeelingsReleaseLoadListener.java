/*
 * Callbacks for releasing a remember feelings entry: the release type bean with a code, and a
 * code-only submit result.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.RememberFeelingReleaseTypeBean;

public interface RememberFeelingsReleaseLoadListener<T> extends BaseLoadListener {

    void loadTypeData(RememberFeelingReleaseTypeBean listBean, String code);

    void loadSubmitData(String code);
}
