/*
 * IBaseView contract with three callbacks: one delivers a MegaphoneCommentMoreListBean, while
 * loadCommentData and loadDelPingData take only a String tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.MegaphoneCommentMoreListBean;

public interface IImageTextDetailsMsgMoreListView extends IBaseView {
    void loadListData(MegaphoneCommentMoreListBean data, String tag);
    void loadCommentData(String tag);
    void loadDelPingData(String tag);
}
