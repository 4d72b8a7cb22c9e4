/*
 * Renders each invited user as a row with an avatar loaded by Glide from the face URL and the
 * nickname as the title; this adapter adds no click handling or state of its own beyond
 * BaseQuickAdapter.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.MyInvitationListBean;

import java.util.List;

public class MyInvitationListAdapter extends BaseQuickAdapter<MyInvitationListBean.ListData, BaseViewHolder> {

    public MyInvitationListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyInvitationListAdapter(int layoutResId, List<MyInvitationListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInvitationListBean.ListData item) {
        int position = helper.getAdapterPosition();
        // Loading the avatar on every bind lets Glide replace the image a recycled row was
        // showing.
        Glide.with(mContext).load(item.getFace()).into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_title,item.getNickname());
    }


}
