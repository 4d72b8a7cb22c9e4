/*
 * Callback contract delivering a FudouOrderDetailsBean, and a plain data string through
 * loadInfoWuliuData, each with a message string.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.FudouOrderDetailsBean;

public interface IFudouOrderDetailsView extends IBaseView {
    void loadInfoData(FudouOrderDetailsBean data, String msg);
    void loadInfoWuliuData(String data,String msg);
}
