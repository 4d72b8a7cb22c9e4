/*
 * IBaseView contract receiving a MegaphoneDetailsBean and a MegaphoneCommentListBean, plus four
 * callbacks that take only a String tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;
import com.valnora.laifucun.bean.MegaphoneDetailsBean;

public interface IMegaphoneDetailsView extends IBaseView {
    void loadDetailsData(MegaphoneDetailsBean data, String tag);
    void loadZanData(String tag);
    void loadListData(MegaphoneCommentListBean data, String tag);
    void loadCommentData(String tag);
    /**
     * Named loadDelData here, where IImageTextDetailsView has loadDelPingData.
     */
    void loadDelData(String tag);
    void loadZanPingData(String tag);
}
