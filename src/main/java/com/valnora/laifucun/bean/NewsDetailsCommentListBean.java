/*
 * Wraps a list of NewsDetailsBean.CommentListBean; the field is public, so it can be set without
 * setList.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class NewsDetailsCommentListBean extends BaseResData{

    public List<NewsDetailsBean.CommentListBean> list;

    public List<NewsDetailsBean.CommentListBean> getList() {
        return list;
    }

    public void setList(List<NewsDetailsBean.CommentListBean> list) {
        this.list = list;
    }
}
