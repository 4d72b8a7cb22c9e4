/*
 * loadListData delivers a ContributionListBean with a message, and loadSuccessFollow delivers a
 * message string only.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ContributionListBean;

public interface ContributionListLoadListener<T> extends BaseLoadListener {

    void loadListData(ContributionListBean bean, String msg);
    void loadSuccessFollow(String msg);

}
