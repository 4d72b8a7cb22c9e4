/*
 * Both calls take a logId. The map call yields a RedPacketMapBean, while the red-packet call uses
 * the listener raw.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.RedPacketMapBean;
import com.valnora.laifucun.loadListener.RedPackMapLoadListener;

/**
 * 领取界面 地图
 */

public interface IRedPacketMapModel {

    void loadMapData(String logId, RedPackMapLoadListener<RedPacketMapBean> listener);

    void loadRedPacketData(String logId, RedPackMapLoadListener listener);

}
