/*
 * One callback carries a CarListBean, while the delete and add-number callbacks carry only a
 * message.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.CarListBean;

public interface CarListLoadListener<T> extends BaseLoadListener {

    void loadListData(CarListBean bean, String msg);

    void loadDelData(String msg);

    void loadAddNumData(String msg);

}
