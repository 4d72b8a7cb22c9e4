/*
 * Binds each ranking board to a row of the given layout: its title as text and its photo loaded by
 * Glide.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.ActivityRankingListBean;

import java.util.List;

/**
 * Rows of the activity rankings: each board's picture and title.
 */
public class ActivityRankingListAdapter extends BaseQuickAdapter<ActivityRankingListBean.ListData, BaseViewHolder> {

    public ActivityRankingListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ActivityRankingListAdapter(int layoutResId, @Nullable List<ActivityRankingListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityRankingListBean.ListData item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Glide loads the photo in the background; on a recycled row, the new request replaces the
        // earlier one on the same ImageView.
        Glide.with(mContext).load(item.getPhoto()).into((ImageView) helper.getView(R.id.iv_img));
    }
}
