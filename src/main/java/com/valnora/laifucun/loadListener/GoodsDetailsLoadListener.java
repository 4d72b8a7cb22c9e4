/*
 * Five callbacks: loadInfoData and loadGGData carry GoodsDetailsData and GoodsDetailsGGData beans
 * with a message, while the three Complete callbacks pass only a message.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.GoodsDetailsData;
import com.valnora.laifucun.bean.GoodsDetailsGGData;

public interface GoodsDetailsLoadListener<T> extends BaseLoadListener {

    void loadInfoData(GoodsDetailsData bean, String msg);

    void loadGGData(GoodsDetailsGGData bean, String msg);

    void loadShoucangComplete(String msg);

    void loadAddCarComplete(String msg);

    void loadAddGoodsShareComplete(String msg);

}
