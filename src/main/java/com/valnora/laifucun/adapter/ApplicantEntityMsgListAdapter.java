/*
 * Binds one message row per item: title, intro and creation time, a read or unread label from the
 * views field, and an image area that is shown only when a photo is present.
 */
package com.valnora.laifucun.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.ApplicantEntityMsgListBean;

import java.util.List;

public class ApplicantEntityMsgListAdapter extends BaseQuickAdapter<ApplicantEntityMsgListBean.ListData, BaseViewHolder> {
    public ApplicantEntityMsgListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ApplicantEntityMsgListAdapter(int layoutResId, @Nullable List<ApplicantEntityMsgListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicantEntityMsgListBean.ListData item) {

        final int position = helper.getAdapterPosition();


        helper.setText(R.id.name, item.getTitle());
        helper.setText(R.id.tv_des, item.getIntro());
        helper.setText(R.id.time, item.getCreate_time());

        // Only the exact string "0" counts as unread. Any other value, including null or "3",
        // shows "已读".
        if ("0".equals(item.getViews())) {
            helper.setText(R.id.status, "未读");
        } else {
            helper.setText(R.id.status, "已读");
        }


        // BaseQuickAdapter's setGone(id, visible) uses VISIBLE when the flag is true and GONE when
        // it is false. An empty or null photo therefore collapses ll_img_body, and any non-empty
        // photo shows it.
        if (TextUtils.isEmpty(item.getPhoto())) {
            helper.setGone(R.id.ll_img_body, false);
        } else {
            helper.setGone(R.id.ll_img_body, true);
        }
        // The load runs whether or not the image body is visible, so a shown row always gets this
        // item's photo instead of a recycled one.
        Glide.with(mContext)
                .load(item.getPhoto())
                .into((ImageView) helper.getView(R.id.iv_header));

    }
}
