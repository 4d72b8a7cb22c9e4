/*
 * IBaseView contract with two callbacks, one for a RedPacketShareEarnListListBean and one for a
 * ShareBean, each paired with a tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.RedPacketShareEarnListListBean;
import com.valnora.laifucun.bean.ShareBean;

public interface IRedPacketShareEarnListView extends IBaseView {
    void loadListData(RedPacketShareEarnListListBean data, String tag);
    void loadShareData(ShareBean data, String tag);
}
