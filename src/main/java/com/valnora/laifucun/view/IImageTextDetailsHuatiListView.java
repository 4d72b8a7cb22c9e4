/*
 * IBaseView contract with one callback receiving a HomeNewTongchengListBean and a String tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;

public interface IImageTextDetailsHuatiListView extends IBaseView {
    void loadListData(HomeNewTongchengListBean data, String tag);
}
