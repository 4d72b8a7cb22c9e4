/*
 * A type string selects the RedPacketRecordListBean. The second call takes a postId and reports
 * through the same listener type, used raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.RedPacketRecordListBean;
import com.valnora.laifucun.loadListener.RedPacketRecordListLoadListener;

/**
 * 领取记录
 */

public interface IRedPacketRecordListModel {

    void getListData(String type, RedPacketRecordListLoadListener<RedPacketRecordListBean> listener);

    void getLingData(String postId, RedPacketRecordListLoadListener listener);

}
