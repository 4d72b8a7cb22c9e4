/*
 * getInfoData takes a string named page with a BaseLoadListener typed to one MyPromoteBean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MyPromoteBean;

public interface IMyPromoteModel {
    //推广信息
    void getInfoData(String page, BaseLoadListener<MyPromoteBean> listener);

}
