/*
 * Declares info and list calls sharing FudouAreaLoadListener, typed to FudouAreaInfoBean and
 * FudouShopListBean respectively, each taking a task id.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.FudouAreaInfoBean;
import com.valnora.laifucun.bean.FudouShopListBean;
import com.valnora.laifucun.loadListener.FudouAreaLoadListener;

/**
 * 福豆专区
 */
public interface IFudouAreaModel {

    void getInfoData(String taskId, FudouAreaLoadListener<FudouAreaInfoBean> listener);
    void getListData(String taskId, FudouAreaLoadListener<FudouShopListBean> listener);

}
