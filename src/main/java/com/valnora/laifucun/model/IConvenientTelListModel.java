/*
 * Declares a tel list call typed to ConvenientTelListBean and a Del call that passes
 * ConvenientTelListLoadListener raw, each with a task id.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.ConvenientTelListBean;
import com.valnora.laifucun.loadListener.ConvenientTelListLoadListener;

public interface IConvenientTelListModel {

    void getTelListData(String taskId, ConvenientTelListLoadListener<ConvenientTelListBean> listener);
    void getDelData(String taskId, ConvenientTelListLoadListener listener);

}
