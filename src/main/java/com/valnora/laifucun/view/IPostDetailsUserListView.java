/*
 * IBaseView contract with one callback delivering a PostDetailsUserListBean and a String tag.
 */
package com.valnora.laifucun.view;

import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.bean.PostDetailsUserListBean;

public interface IPostDetailsUserListView extends IBaseView {
    void loadDetailsComplete(PostDetailsUserListBean data, String tag);
}
