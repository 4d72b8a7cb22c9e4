/*
 * Callbacks for a red packet share release that leads into payment. Release data, submit result,
 * pay bean and pay way bean arrive with a code.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.RedPacketShareReleaseBean;
import com.valnora.laifucun.bean.RedPacketShareReleaseSubmitBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;

public interface RedPacketShareReleaseLoadListener<T> extends BaseLoadListener {

    void loadData(RedPacketShareReleaseBean listBean, String code);
    void loadSubmitData(RedPacketShareReleaseSubmitBean data, String code);


     void loadPayData(ReleaseInforMationPayBean data, String code);
     void loadPayWayData(PayWayBean data, String code);
     /**
      * Both pay password results arrive as a plain boolean rather than a bean.
      */
     void loadPayPsw(boolean data, String code);
     void loadCheckPayPsw(boolean data, String code);
}
