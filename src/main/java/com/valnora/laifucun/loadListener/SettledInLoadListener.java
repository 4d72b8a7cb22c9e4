/*
 * Callbacks for settling in: the cun and zhen lists both arrive as SettledInListBean with a code,
 * plus a code-only submit result.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.SettledInListBean;

public interface SettledInLoadListener<T> extends BaseLoadListener {

    void loadCunData(SettledInListBean listBean, String code);

    void loadZhenData(SettledInListBean listBean, String code);

    void loadSubmitData(String code);
}
