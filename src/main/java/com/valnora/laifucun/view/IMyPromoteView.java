/*
 * IBaseView contract whose one callback delivers a MyPromoteBean and a tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.MyPromoteBean;

public interface IMyPromoteView extends IBaseView {
    void loadInfoData(MyPromoteBean data, String tag);
}
