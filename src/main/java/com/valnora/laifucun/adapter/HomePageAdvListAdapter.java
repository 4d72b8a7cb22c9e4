/*
 * Loads each HomePageAdvBean.InfoData photo into the row's iv_header, and that is all it binds.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.HomePageAdvBean;

import java.util.List;

public class HomePageAdvListAdapter extends BaseQuickAdapter<HomePageAdvBean.InfoData, BaseViewHolder> {


    public HomePageAdvListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomePageAdvListAdapter(int layoutResId, @Nullable List<HomePageAdvBean.InfoData> data) {
        super(layoutResId, data);
    }

    /**
     * Rows hold no text, so the image is the only view that is reset on each bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomePageAdvBean.InfoData item) {
        final int adapterPosition = helper.getAdapterPosition();
        //图片
        Glide.with(mContext)
                .load(item.getPhoto())
                .into((ImageView) helper.getView(R.id.iv_header));
    }
}
