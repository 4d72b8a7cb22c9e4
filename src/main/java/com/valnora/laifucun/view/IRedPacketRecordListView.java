/*
 * IBaseView contract delivering a RedPacketRecordListBean, plus loadLingData, which takes only a
 * String tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.RedPacketRecordListBean;

public interface IRedPacketRecordListView extends IBaseView {
    void loadListData(RedPacketRecordListBean data, String tag);
    void loadLingData(String tag);
}
