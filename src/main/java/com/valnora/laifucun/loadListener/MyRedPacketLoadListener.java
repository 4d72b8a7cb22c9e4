/*
 * Callbacks for the red packet screen, each delivering a bean with a code: the user info, the in
 * list and the out list.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MyRedPackInListBean;
import com.valnora.laifucun.bean.MyRedPackOutListBean;
import com.valnora.laifucun.bean.MyRedPacketInfoBean;

public interface MyRedPacketLoadListener<T> extends BaseLoadListener {

    void loadUserData(MyRedPacketInfoBean listBean, String code);

    void loadInData(MyRedPackInListBean listBean, String code);

    void loadOutData(MyRedPackOutListBean listBean, String code);

}
