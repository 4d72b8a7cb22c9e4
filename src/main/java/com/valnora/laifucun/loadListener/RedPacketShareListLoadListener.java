/*
 * Callbacks for the red packet share list screen: the share list bean and the user info bean, each
 * delivered with a code string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MyRedPacketShareListInfoBean;
import com.valnora.laifucun.bean.MyRedPacketShareListListBean;

public interface RedPacketShareListLoadListener<T> extends BaseLoadListener {

    void loadListData(MyRedPacketShareListListBean listBean, String code);

    void loadUserInfoData(MyRedPacketShareListInfoBean listBean, String code);
}
