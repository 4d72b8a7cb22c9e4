/*
 * Lists map location results as single-line rows that each show the entry's key text. The data
 * list must be passed at construction, because this is the only constructor.
 */
package com.valnora.laifucun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.ApplicantEntityMapLoactionData;

import java.util.List;

public class MapLocationListAdapter extends BaseQuickAdapter<ApplicantEntityMapLoactionData, BaseViewHolder> {

    public MapLocationListAdapter(int layoutResId, List<ApplicantEntityMapLoactionData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApplicantEntityMapLoactionData item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_des, item.getKey());
    }
}
