/*
 * Binds popular-search entries to list rows by writing each entry's title into tv_title. It uses
 * the same entry type as the history list, so one fetched list of that type can feed either
 * adapter.
 */
package com.valnora.laifucun.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.OptSearchHistoryListBean;

import java.util.List;

public class OptShopHotListAdapter extends BaseQuickAdapter<OptSearchHistoryListBean.ListData, BaseViewHolder> {


    public OptShopHotListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OptShopHotListAdapter(int layoutResId, @Nullable List<OptSearchHistoryListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptSearchHistoryListBean.ListData data) {

        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_title, data.getTitle());

    }
}
