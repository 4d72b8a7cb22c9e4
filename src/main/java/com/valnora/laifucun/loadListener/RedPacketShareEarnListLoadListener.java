/*
 * Callbacks for share-earn red packets: the share-earn list bean and a ShareBean, each delivered
 * with a code string.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.RedPacketShareEarnListListBean;
import com.valnora.laifucun.bean.ShareBean;

public interface RedPacketShareEarnListLoadListener<T> extends BaseLoadListener {

    void loadListData(RedPacketShareEarnListListBean listBean, String code);

    void loadShareData(ShareBean listBean, String code);
}
