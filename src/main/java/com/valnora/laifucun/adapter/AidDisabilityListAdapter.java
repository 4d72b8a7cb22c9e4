/*
 * Binds one news row per item by setting the profiles text into tv_des and loading the photo into
 * iv_header. No title is set, so the layout's other views keep their own content.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.HomePageNewsListBean;

import java.util.List;

public class AidDisabilityListAdapter extends BaseQuickAdapter<HomePageNewsListBean.ListBean, BaseViewHolder> {
    public AidDisabilityListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AidDisabilityListAdapter(int layoutResId, @Nullable List<HomePageNewsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageNewsListBean.ListBean item) {

        final int position = helper.getAdapterPosition();


        // getProfiles() is the only text shown for the item.
        helper.setText(R.id.tv_des, item.getProfiles());
        Glide.with(mContext)
                .load(item.getPhoto())
                .into((ImageView) helper.getView(R.id.iv_header));

    }
}
