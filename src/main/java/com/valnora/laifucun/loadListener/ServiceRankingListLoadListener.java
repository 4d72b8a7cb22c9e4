/*
 * Callbacks for service rankings: the ranking list bean and the ranking type list bean, each
 * delivered together with a code string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ServiceRankingListBean;
import com.valnora.laifucun.bean.ServiceRankingTypeListBean;

public interface ServiceRankingListLoadListener<T> extends BaseLoadListener {

    void loadListData(ServiceRankingListBean listBean, String code);

    void loadTypeListData(ServiceRankingTypeListBean listBean, String code);
}
