/*
 * Both callbacks receive a LocalMerchantsApplyCategoryTypeBean with a message, so the method
 * called, left or right, tells an implementer which list the bean is for.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.LocalMerchantsApplyCategoryTypeBean;

public interface LocalMerchantsApplyCategoryListLoadListener<T> extends BaseLoadListener {

    void loadLeftListData(LocalMerchantsApplyCategoryTypeBean bean, String msg);
    void loadRightListData(LocalMerchantsApplyCategoryTypeBean bean, String msg);

}
