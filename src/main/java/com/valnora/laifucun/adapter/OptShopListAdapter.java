/*
 * Binds product entries to list rows, each showing an image loaded from the entry's photo address,
 * the title, a sold share and the price.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.OptListBean;

import java.util.List;

public class OptShopListAdapter extends BaseQuickAdapter<OptListBean.ListData, BaseViewHolder> {


    public OptShopListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OptShopListAdapter(int layoutResId, @Nullable List<OptListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptListBean.ListData data) {

        int position = helper.getAdapterPosition();
        ImageView iv_header = helper.getView(R.id.iv_header);
        // Glide loads the image off the main thread and ties the request to this ImageView, so a
        // new bind on a recycled row replaces the earlier request.
        Glide.with(mContext).load(data.getYue_photo()).into(iv_header);
        helper.setText(R.id.tv_title, data.getTitle());
        // The sold value is joined in as given, with no rounding or range check; for example a
        // value of 35 is shown as 已售35%.
        helper.setText(R.id.tv_shouchu, "已售" + data.getShou() + "%");
        helper.setText(R.id.tv_price, data.getMall_price());

    }
}
