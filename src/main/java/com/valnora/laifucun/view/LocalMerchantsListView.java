/*
 * Single callback delivering local merchant list data as a bean with a message string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.LocalMerchantsListBean;

public interface LocalMerchantsListView extends IBaseView {

    void loadLocalMerchantsListComplete(LocalMerchantsListBean data, String msg);
}
