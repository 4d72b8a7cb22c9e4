/*
 * Callbacks for news details: the details bean with a code, plus code-only results for zan and for
 * submitting a ping.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.NewsDetailsBean;

public interface NewsDetailsLoadListener<T> extends BaseLoadListener {

    void loadSuccessNewsDetails(NewsDetailsBean bean, String code);

    void loadZan(String code);
    void loadSubmitPing(String code);
}
