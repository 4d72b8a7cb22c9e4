/*
 * Callbacks for red packet records: the record list bean with a code, and a code-only ling result.
 */
package com.valnora.laifucun.loadListener;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.RedPacketRecordListBean;

public interface RedPacketRecordListLoadListener<T> extends BaseLoadListener {

    void loadListData(RedPacketRecordListBean listBean, String code);

    void loadLingData(String code);
}
