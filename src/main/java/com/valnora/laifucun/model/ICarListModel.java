/*
 * Declares a list call typed to CarListBean, plus AddNum and Del calls whose CarListLoadListener
 * is raw. All three take a task id.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.CarListBean;
import com.valnora.laifucun.loadListener.CarListLoadListener;

/**
 * 购物车
 */
public interface ICarListModel {

    void getListData(String taskId, CarListLoadListener<CarListBean> listener);
    void getAddNumData(String taskId, CarListLoadListener listener);
    void getDelData(String taskId, CarListLoadListener listener);

}
