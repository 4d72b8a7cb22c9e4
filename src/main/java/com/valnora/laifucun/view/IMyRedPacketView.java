/*
 * IBaseView contract with three callbacks delivering a MyRedPacketInfoBean, a MyRedPackInListBean
 * and a MyRedPackOutListBean, each with a String tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.MyRedPackInListBean;
import com.valnora.laifucun.bean.MyRedPackOutListBean;
import com.valnora.laifucun.bean.MyRedPacketInfoBean;

public interface IMyRedPacketView extends IBaseView {
    void loadUserInfoComplete(MyRedPacketInfoBean data, String tag);
    void loadInComplete(MyRedPackInListBean data, String tag);
    void loadOutComplete(MyRedPackOutListBean data, String tag);
}
