/*
 * Callback contract delivering a HomeNewTongchengListBean and a message through
 * loadGuanzhuListData.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;

public interface IHomeNewGuanzhuListView extends IBaseView {
    void loadGuanzhuListData(HomeNewTongchengListBean data,String msg);
}
