/*
 * Callback contract extending BaseLoadListener: an AddrsListBean list arrives with a message, and
 * two further results pass a message alone.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.AddrsListBean;

import java.util.List;

public interface AddrsListLoadListener<T> extends BaseLoadListener {

    void loadListData(List<AddrsListBean> bean, String msg);

    void loadDelData(String msg);

    void loadDefalutData(String msg);

}
