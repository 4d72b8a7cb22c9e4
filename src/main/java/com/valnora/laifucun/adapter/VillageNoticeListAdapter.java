/*
 * Binds each village notice to a row of the given layout, showing its content and posting time.
 */
package com.valnora.laifucun.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.VillageNoticeListBean;

import java.util.List;

/**
 * Rows of a village's notices: the announced text and when it was posted.
 */
public class VillageNoticeListAdapter extends BaseQuickAdapter<VillageNoticeListBean.ListData, BaseViewHolder> {

    public VillageNoticeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public VillageNoticeListAdapter(int layoutResId, @Nullable List<VillageNoticeListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageNoticeListBean.ListData item) {
        helper.setText(R.id.tv_content, item.getContent());
        // The time is shown exactly as the server's string gives it, with no formatting here.
        helper.setText(R.id.tv_time, item.getCreate_time());
    }
}
