/*
 * Callbacks for the red packet map: the map bean with a code, and a code-only red packet result.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.RedPacketMapBean;

public interface RedPackMapLoadListener<T> extends BaseLoadListener {

    void loadSuccessMapData(RedPacketMapBean bean, String code);

    void loadSuccessRedPacket(String code);

}
