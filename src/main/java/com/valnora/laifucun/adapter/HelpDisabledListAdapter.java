/*
 * Binds each HomePageGoodsNewListBean.ListData item into one list row: title, intro, two price
 * strings, the sold count and the photo in iv_header. BaseQuickAdapter calls convert for every row
 * it shows and hands it a recycled holder, so each view is set again on every call.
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

public class HelpDisabledListAdapter extends BaseQuickAdapter<HomePageGoodsNewListBean.ListData, BaseViewHolder> {

    /**
     * Both constructors only pass the row layout to BaseQuickAdapter; with this one the data list
     * is given later.
     */
    public HelpDisabledListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HelpDisabledListAdapter(int layoutResId, @Nullable List<HomePageGoodsNewListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageGoodsNewListBean.ListData item) {
        final int adapterPosition = helper.getAdapterPosition();
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_des,item.getIntro());
        helper.setText(R.id.tv_mall_price,item.getMall_price());
        // Both prices are set as raw strings, so no currency prefix is added here.
        helper.setText(R.id.tv_price,item.getPrice());
        TextView tv_price=helper.getView(R.id.tv_price);
        // Strike-through is added to the existing paint flags, and only tv_price gets it, so
        // tv_mall_price stays plain.
        tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间加横线
        helper.setText(R.id.tv_sold_num,item.getSold_num());

        // mContext is the context held by BaseQuickAdapter; Glide loads the photo asynchronously
        // into the header image.
        Glide.with(mContext)
                .load(item.getPhoto())
                .into((ImageView) helper.getView(R.id.iv_header));
    }
}
