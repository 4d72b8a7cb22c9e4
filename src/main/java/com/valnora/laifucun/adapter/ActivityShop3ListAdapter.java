/*
 * Binds one goods row per item: it loads the photo into iv_header and fills the title, the mall
 * price and a second price. The second price is drawn with strike-through text.
 */
package com.valnora.laifucun.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

import java.util.List;

public class ActivityShop3ListAdapter extends BaseQuickAdapter<HomePageGoodsNewListBean.ListData, BaseViewHolder> {
    public ActivityShop3ListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ActivityShop3ListAdapter(int layoutResId, @Nullable List<HomePageGoodsNewListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageGoodsNewListBean.ListData item) {

        final int position = helper.getAdapterPosition();


        Glide.with(mContext)
                .load(item.getPhoto())
                .into((ImageView) helper.getView(R.id.iv_header));


        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_price_mall, item.getMall_price());

        // The TextView is fetched here because its Paint is changed after the text is set, and
        // setText through the helper does not return the view.
        TextView tv_price = helper.getView(R.id.tv_price);
        // tv_price shows getPrice() and is the value that gets struck through. tv_price_mall keeps
        // getMall_price() in plain text.
        helper.setText(R.id.tv_price, item.getPrice());
        // Set on every bind because rows are recycled. The strike-through is added to the paint's
        // existing flags.
        tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
