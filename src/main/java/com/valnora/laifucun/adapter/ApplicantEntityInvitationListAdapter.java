/*
 * Binds one invitation row per item: nickname, the chu_time text, phone and paddlist each go into
 * their own TextView, and the image from getMt() is loaded into iv_header.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.ApplicantEntityInvitationListBean;

import java.util.List;

public class ApplicantEntityInvitationListAdapter extends BaseQuickAdapter<ApplicantEntityInvitationListBean.ListData, BaseViewHolder> {
    public ApplicantEntityInvitationListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ApplicantEntityInvitationListAdapter(int layoutResId, @Nullable List<ApplicantEntityInvitationListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicantEntityInvitationListBean.ListData item) {

        final int position = helper.getAdapterPosition();


        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_time, item.getChu_time());
        helper.setText(R.id.tv_tel, item.getPhone());
        // tv_addrs shows the paddlist value exactly as it is given.
        helper.setText(R.id.tv_addrs, item.getPaddlist());
        // The header image comes from getMt(), not a photo field. Glide ties the load to this
        // row's ImageView, so a recycled row gets the new image.
        Glide.with(mContext)
                .load(item.getMt())
                .into((ImageView) helper.getView(R.id.iv_header));

    }
}
