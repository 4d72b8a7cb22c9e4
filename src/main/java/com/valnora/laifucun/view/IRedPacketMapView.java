/*
 * IBaseView contract with a RedPacketMapBean callback and a tag-only loadRedPacketComplete.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.RedPacketMapBean;

public interface IRedPacketMapView extends IBaseView {
    void loadMapComplete(RedPacketMapBean data, String tag);
    void loadRedPacketComplete(String tag);
}
