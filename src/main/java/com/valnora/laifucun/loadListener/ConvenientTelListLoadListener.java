/*
 * Delivers a ConvenientTelListBean with a message through loadTelListData, and a bare message
 * through loadDelData.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ConvenientTelListBean;

public interface ConvenientTelListLoadListener<T> extends BaseLoadListener {

    void loadTelListData(ConvenientTelListBean bean, String msg);
    void loadDelData(String msg);

}
