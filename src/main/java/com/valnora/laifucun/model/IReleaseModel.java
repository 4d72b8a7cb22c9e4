/*
 * Loads a ReleaseBean for a ppKey and hands it to a BaseLoadListener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ReleaseBean;

/**
 * 发布
 */

public interface IReleaseModel {

    void loadReleaseData(String ppKey, BaseLoadListener<ReleaseBean> listener);

}
