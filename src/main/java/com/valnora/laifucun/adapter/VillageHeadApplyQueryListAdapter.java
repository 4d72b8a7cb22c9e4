/*
 * Binds village-head application query results, one row per entry, showing cun_name in tv_addrs
 * and chu_time in tv_time, with no click handling.
 */
package com.valnora.laifucun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.VillageHeadApplyQueryBean;

import java.util.List;

public class VillageHeadApplyQueryListAdapter extends BaseQuickAdapter<VillageHeadApplyQueryBean.ListData, BaseViewHolder> {


    public VillageHeadApplyQueryListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public VillageHeadApplyQueryListAdapter(int layoutResId, List<VillageHeadApplyQueryBean.ListData> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, VillageHeadApplyQueryBean.ListData item) {
        int adapterPosition = helper.getAdapterPosition();
        // Both texts are set on every bind, so a recycled row never shows a previous entry's
        // values.
        helper.setText(R.id.tv_addrs,item.getCun_name());
        helper.setText(R.id.tv_time,item.getChu_time());
    }
}
