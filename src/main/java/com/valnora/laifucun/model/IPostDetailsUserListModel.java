/*
 * Loads a PostDetailsUserListBean for one logId and passes it to a BaseLoadListener rather than
 * returning it.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.PostDetailsUserListBean;

/**
 * 帖子详情 用户列表
 */

public interface IPostDetailsUserListModel {

    void loadPostDetailsUserListData(String logId, BaseLoadListener<PostDetailsUserListBean> listener);

}
