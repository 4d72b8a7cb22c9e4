/*
 * Callback contract delivering a CouponCollectionListBean with a message, plus a message-only
 * loadSubmitData callback.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.CouponCollectionListBean;

public interface ICouponCollectionListView  extends IBaseView{
    void loadListData(CouponCollectionListBean data, String msg);
    void loadSubmitData(String msg);
}
