/*
 * Binds search-history entries to list rows by writing each entry's title into the row's title
 * view. The row layout comes from the constructor argument, and BaseQuickAdapter holds the list
 * and calls convert once per bound row.
 */
package com.valnora.laifucun.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.OptSearchHistoryListBean;

import java.util.List;

public class OptShopHistoryListAdapter extends BaseQuickAdapter<OptSearchHistoryListBean.ListData, BaseViewHolder> {


    public OptShopHistoryListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OptShopHistoryListAdapter(int layoutResId, @Nullable List<OptSearchHistoryListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptSearchHistoryListBean.ListData data) {

        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_title, data.getTitle());

    }
}
