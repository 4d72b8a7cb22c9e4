/*
 * Binds rows for the other list: cover image from mt, service_name, paddress, user_name, and the
 * user and article counts into tv_jms and tv_dt. There is no click handling and no state beyond
 * the library's data list.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.VillageOtherListBean;

import java.util.List;

/**
 * 其他列表
 **/
public class VillageOtherListAdapter extends BaseQuickAdapter<VillageOtherListBean.ListBean, BaseViewHolder> {

    public VillageOtherListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public VillageOtherListAdapter(int layoutResId, List<VillageOtherListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageOtherListBean.ListBean data) {
        int adapterPosition = helper.getAdapterPosition();
        ImageView iv_header = helper.getView(R.id.iv_bg1);
        Glide.with(mContext).load(data.getMt()).into(iv_header);
        // Every text view is set on each bind, so recycled rows never keep an earlier entry's
        // values.
        helper.setText(R.id.tv_name,data.getService_name());
        helper.setText(R.id.tv_addrs,data.getPaddress());
        helper.setText(R.id.tv_gly,data.getUser_name());
        helper.setText(R.id.tv_jms,data.getUser_count());
        helper.setText(R.id.tv_dt,data.getArt_count());
    }
}
