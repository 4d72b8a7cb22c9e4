/*
 * Lays out a user's posts as a timeline. Each row shows a year header when the year field is set,
 * a day cell, the post text with comment and like counts, and an optional image with its picture
 * count.
 */
package com.valnora.laifucun.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.UserOtherBean;

import java.util.List;

/**
 * 用户详情内页的的动态
 */
public class UserHomePageDynamicListAdapter extends BaseQuickAdapter<UserOtherBean.ListData, BaseViewHolder> {

    public UserHomePageDynamicListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public UserHomePageDynamicListAdapter(int layoutResId, List<UserOtherBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserOtherBean.ListData item) {
        int position = helper.getAdapterPosition();

        // An empty year or "0" hides both the header and its divider. Otherwise the header shows
        // the value followed by "年".
        if (!TextUtils.isEmpty(item.getY()) && !"0".equals(item.getY())) {
            helper.setText(R.id.tv_year, item.getY() + "年");
            helper.setVisible(R.id.tv_year, true);
            // The divider is shown above every year header except the one in the first row.
            helper.setVisible(R.id.view_line, position != 0);
        }else{
            helper.setVisible(R.id.tv_year, false);
            helper.setVisible(R.id.view_line, false);
        }

        // A non-empty jt value other than "0" fills the day cell alone and clears the month.
        // Otherwise the day and month fields are shown.
        if (!TextUtils.isEmpty(item.getJt()) && !"0".equals(item.getJt())) {
            helper.setText(R.id.tv_day, item.getJt());
            helper.setText(R.id.tv_month, "");
        } else {
            helper.setText(R.id.tv_day, item.getD());
            helper.setText(R.id.tv_month, item.getM());
        }

        TextView tv_des = (TextView) helper.getView(R.id.tv_des);
        tv_des.setText(item.getDetails());
        helper.setText(R.id.tv_pj_num, item.getPing_count());
        helper.setText(R.id.tv_zan_num, item.getZan_count());

        ImageView iv_body = (ImageView) helper.getView(R.id.iv_body);
        // With an image, the text background is removed. Without one, the image is hidden and the
        // text gets the grey rounded background instead.
        if (!TextUtils.isEmpty(item.getImg())) {
            iv_body.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_body));
            helper.setText(R.id.tv_img_num, "共" + item.getCount() + "张");

            tv_des.setBackground(null);
        } else {
            iv_body.setVisibility(View.GONE);
            tv_des.setBackgroundResource(R.drawable.bg_circle_shape_grey_5);
        }
    }
}
