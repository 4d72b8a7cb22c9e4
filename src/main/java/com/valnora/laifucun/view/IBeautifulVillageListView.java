/*
 * Callback contract handing a BeautifuVillageListBean and a message string to its implementer.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.BeautifuVillageListBean;

public interface IBeautifulVillageListView extends IBaseView {
    void loadListData(BeautifuVillageListBean data,String msg);
}
