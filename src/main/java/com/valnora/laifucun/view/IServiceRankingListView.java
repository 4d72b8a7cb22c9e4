/*
 * Callbacks for a ranking screen, which gets the ranking types and the ranked entries as two
 * separate beans, so each result is delivered through its own method.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.ServiceRankingListBean;
import com.valnora.laifucun.bean.ServiceRankingTypeListBean;

public interface IServiceRankingListView extends IBaseView {
    /**
     *
     * 获取服务排行类型列表
     *
     * @param data
     * @param msg
     */
    void loadTypeListData(ServiceRankingTypeListBean data, String msg);

    /**
     * 获取排行列表
     *
     * @param data
     * @param msg
     */
    void loadListData(ServiceRankingListBean data, String msg);
}
