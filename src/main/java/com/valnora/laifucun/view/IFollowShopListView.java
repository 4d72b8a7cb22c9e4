/*
 * Callback contract delivering a FollowShopListBean with a message, plus a message-only
 * loadDelData callback.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.FollowShopListBean;

public interface IFollowShopListView extends IBaseView{
    void loadListData(FollowShopListBean data,String msg);
    void loadDelData(String msg);
}
