/*
 * Binds one category row per item: the category name goes to tv_title, the intro to tv_des, and
 * the photo is loaded into iv_header with Glide.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.AidDisabilityListBean;

import java.util.List;

public class AidDisabilityAdListAdapter extends BaseQuickAdapter<AidDisabilityListBean.ListData, BaseViewHolder> {
    public AidDisabilityAdListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AidDisabilityAdListAdapter(int layoutResId, @Nullable List<AidDisabilityListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AidDisabilityListBean.ListData item) {

        final int position = helper.getAdapterPosition();


        helper.setText(R.id.tv_title, item.getCate_name());
        helper.setText(R.id.tv_des, item.getIntro());
        // Glide loads into the ImageView fetched from this row. Because the load is tied to the
        // view, a recycled row's pending load is replaced by this one.
        Glide.with(mContext)
                .load(item.getPhoto())
                .into((ImageView) helper.getView(R.id.iv_header));

    }
}
