/*
 * Binds goods entries to rows that show a photo, a title, a mall price and a short intro. Each
 * value is taken from the item as given, with no formatting or selection state.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

import java.util.List;

public class MapRedPacketListAdapter extends BaseQuickAdapter<HomePageGoodsNewListBean.ListData, BaseViewHolder> {

    public MapRedPacketListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MapRedPacketListAdapter(int layoutResId, List<HomePageGoodsNewListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomePageGoodsNewListBean.ListData item) {
        int position = helper.getAdapterPosition();
        // Glide loads the photo URL asynchronously into the row's header image, so the text fields
        // are set before the picture finishes loading.
        Glide.with(mContext)
                .load(item.getPhoto())
                .into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_price_mall, item.getMall_price());
        helper.setText(R.id.tv_des, item.getIntro());
    }
}
