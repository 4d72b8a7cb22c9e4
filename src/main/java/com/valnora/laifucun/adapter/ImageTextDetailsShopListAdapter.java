/*
 * Binds store products to rows that show a photo, a title and a mall price, and gives every row's
 * action label the same buy-now text and yellow background. The price string is shown as given,
 * with no currency prefix added.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.PreferredStoreBean;

import java.util.List;

public class ImageTextDetailsShopListAdapter extends BaseQuickAdapter<PreferredStoreBean.ListData, BaseViewHolder> {

    public ImageTextDetailsShopListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ImageTextDetailsShopListAdapter(int layoutResId, List<PreferredStoreBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PreferredStoreBean.ListData item) {
        int position = helper.getAdapterPosition();
        Glide.with(mContext)
                .load(item.getPhoto())
                .into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_price_mall, item.getMall_price());

        // The label is reset on each bind rather than left to the layout, so every recycled row
        // shows the same text and background.
        TextView tv_add = helper.getView(R.id.tv_add);
        tv_add.setText("立即购买");
        tv_add.setBackgroundResource(R.drawable.bg_circle_shape_yellow3);
    }

}
