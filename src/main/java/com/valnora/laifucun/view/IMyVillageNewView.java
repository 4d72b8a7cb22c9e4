/*
 * IBaseView contract with two callbacks, one for a MyVillageNewBean and one for a
 * MyVillageNewListBean, each with a tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.MyVillageNewBean;
import com.valnora.laifucun.bean.MyVillageNewListBean;

public interface IMyVillageNewView extends IBaseView {
    void loadMyVillageNewData(MyVillageNewBean data, String tag);
    void loadMyVillageNewListData(MyVillageNewListBean data, String tag);
}
