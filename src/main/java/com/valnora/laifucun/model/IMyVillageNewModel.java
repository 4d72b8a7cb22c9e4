package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.MyVillageNewBean;
import com.valnora.laifucun.bean.MyVillageNewListBean;
import com.valnora.laifucun.loadListener.MyVillageNewLoadListener;

/**
 * 我的-新-我的乡村
 */
public interface IMyVillageNewModel {
    //获取我的乡村信息数据
    void getMyVillageNewData(String id, MyVillageNewLoadListener<MyVillageNewBean> listener);
    //获取我的乡村列表数据
    void getMyVillageNewListData(String id, MyVillageNewLoadListener<MyVillageNewListBean> listener);

}
