/*
 * Declares an info call typed to FudouOrderDetailsBean and a Wuliu call with a raw
 * FudouOrderDetailsLoadListener, each with a task id.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.FudouOrderDetailsBean;
import com.valnora.laifucun.loadListener.FudouOrderDetailsLoadListener;

public interface IFudouOrderDetailsModel {

    void getInfoData(String taskId, FudouOrderDetailsLoadListener<FudouOrderDetailsBean> listener);
    void getWuliuData(String taskId, FudouOrderDetailsLoadListener listener);

}
