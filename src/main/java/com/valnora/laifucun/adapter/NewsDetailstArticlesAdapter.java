/*
 * Declares the adapter for NewsDetailsBean.RandsBean items; convert writes nothing into the row,
 * so each item shows the layout inflated from layoutResId as it is.
 */
package com.valnora.laifucun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.bean.NewsDetailsBean;

import java.util.List;

public class NewsDetailstArticlesAdapter extends BaseQuickAdapter<NewsDetailsBean.RandsBean, BaseViewHolder> {

    public NewsDetailstArticlesAdapter(int layoutResId) {
        super(layoutResId);
    }

    public NewsDetailstArticlesAdapter(int layoutResId, List<NewsDetailsBean.RandsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsDetailsBean.RandsBean item) {
        int position = helper.getAdapterPosition();

    }
}
