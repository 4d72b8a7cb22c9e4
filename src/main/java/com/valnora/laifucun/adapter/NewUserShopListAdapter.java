/*
 * Binds each new-user goods item to a row of the given layout: title, price, sold count and photo.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

import java.util.List;

/**
 * Rows of the new-user goods list: photo, title, price and sold count.
 */
public class NewUserShopListAdapter extends BaseQuickAdapter<HomePageGoodsNewListBean.ListData, BaseViewHolder> {

    public NewUserShopListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public NewUserShopListAdapter(int layoutResId, @Nullable List<HomePageGoodsNewListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageGoodsNewListBean.ListData data) {
        helper.setText(R.id.tv_title, data.getTitle());
        // The price is the money string resource followed by the mall price as given, for example
        // the money string then 9.90.
        helper.setText(R.id.tv_price, mContext.getResources().getString(R.string.money) + data.getMall_price());
        // For example, a sold count of 12 shows as 已售：12.
        helper.setText(R.id.tv_sold_num, "已售：" + data.getSold_num());
        Glide.with(mContext)
                .load(data.getPhoto())
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
