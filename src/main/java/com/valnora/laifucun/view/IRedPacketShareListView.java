/*
 * IBaseView contract with two callbacks delivering a MyRedPacketShareListInfoBean and a
 * MyRedPacketShareListListBean, each accompanied by a String tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.MyRedPacketShareListInfoBean;
import com.valnora.laifucun.bean.MyRedPacketShareListListBean;

public interface IRedPacketShareListView extends IBaseView {
    void loadUserInfoData(MyRedPacketShareListInfoBean data, String tag);
    void loadListData(MyRedPacketShareListListBean data, String tag);
}
