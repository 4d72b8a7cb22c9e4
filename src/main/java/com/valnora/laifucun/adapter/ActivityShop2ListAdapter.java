/*
 * Binds one goods row per item: it loads the photo with Glide, fills the title and mall price, and
 * shows or hides the cv_shouqing card from the item's numeric num field.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

import java.util.List;

public class ActivityShop2ListAdapter extends BaseQuickAdapter<HomePageGoodsNewListBean.ListData, BaseViewHolder> {
    public ActivityShop2ListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ActivityShop2ListAdapter(int layoutResId, @Nullable List<HomePageGoodsNewListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageGoodsNewListBean.ListData item) {

        final int position = helper.getAdapterPosition();


        Glide.with(mContext)
                .load(item.getPhoto())
                .into((ImageView) helper.getView(R.id.iv_img));


        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_price, item.getMall_price());

        CardView cv_shouqing = helper.getView(R.id.cv_shouqing);
        // The num string is parsed with Integer.valueOf, so a null or non-numeric value throws
        // NumberFormatException and the bind stops before the card's visibility is set.
        int n = Integer.valueOf(item.getNum());
        // A count of zero or below shows the card, and anything above hides it. For example "0" or
        // "-1" shows it and "3" hides it. Both branches are needed because recycled rows keep the
        // previous item's visibility.
        if (n <= 0) {

            cv_shouqing.setVisibility(View.VISIBLE);
        } else {

            cv_shouqing.setVisibility(View.GONE);
        }


    }
}
