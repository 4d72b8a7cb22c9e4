/*
 * Callback contract delivering a FudouAreaInfoBean and a FudouShopListBean through separate
 * methods, each with a message string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.FudouAreaInfoBean;
import com.valnora.laifucun.bean.FudouShopListBean;

public interface IFudouAreaView extends IBaseView{
    void loadInfoData(FudouAreaInfoBean data,String msg);
    void loadListData(FudouShopListBean data,String msg);
}
