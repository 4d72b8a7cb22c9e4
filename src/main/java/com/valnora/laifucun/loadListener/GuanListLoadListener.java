/*
 * loadListData delivers a GuanListBean with a message, and loadDelData delivers a message only.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.GuanListBean;

public interface GuanListLoadListener<T> extends BaseLoadListener {

    void loadListData(GuanListBean bean, String msg);
    void loadDelData(String msg);

}
