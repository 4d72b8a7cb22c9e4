/*
 * Callbacks for a megaphone list: list and type beans arrive with a code, while zan and del report
 * only the code.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MegaphoneListBean;
import com.valnora.laifucun.bean.MegaphoneTypeBean;

public interface MegaphoneLoadListener<T> extends BaseLoadListener {

    void loadListData(MegaphoneListBean listBean, String code);

    void loadListTypeData(MegaphoneTypeBean listBean, String code);

    void loadZanData(String code);
    void loadDelData(String code);
}
