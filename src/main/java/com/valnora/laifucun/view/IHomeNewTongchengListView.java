/*
 * Callback contract delivering a HomeNewTongchengListBean and a message string through
 * loadTonchengListData.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;

public interface IHomeNewTongchengListView extends IBaseView {
    void loadTonchengListData(HomeNewTongchengListBean data,String msg);
}
