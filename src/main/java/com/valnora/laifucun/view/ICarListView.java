/*
 * Callback contract delivering a CarListBean with a message, plus message-only callbacks
 * loadDelData and loadAddNumData.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.CarListBean;

public interface ICarListView extends IBaseView{
    void loadListData(CarListBean data,String msg);
    void loadDelData(String msg);
    void loadAddNumData(String msg);
}
