/*
 * Binds HomePageNewsListBean.ListBean entries to news rows. Each row has an optional image card, a
 * title, a time string, comment, like and view counts, and a creation time formatted from epoch
 * seconds.
 */
package com.valnora.laifucun.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.HomePageNewsListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomePageNewsListAdapter extends BaseQuickAdapter<HomePageNewsListBean.ListBean, BaseViewHolder> {


    public HomePageNewsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomePageNewsListAdapter(int layoutResId, @Nullable List<HomePageNewsListBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomePageNewsListBean.ListBean data) {
        final int adapterPosition = helper.getAdapterPosition();

        CardView cardView = helper.getView(R.id.cardView);
        // With no photo the whole card is GONE, so the text takes the space; the card is made
        // visible again for items that have one.
        if (TextUtils.isEmpty(data.getPhoto())) {
            cardView.setVisibility(View.GONE);
        } else {
            cardView.setVisibility(View.VISIBLE);
            //图片
            Glide.with(mContext)
                    .load(data.getPhoto())
                    .into((ImageView) helper.getView(R.id.iv_bg));
        }

        helper.setText(R.id.tv_title, data.getTitle());

        // c_time is shown as received; the formatted creation time goes to tv_des2 below.
        helper.setText(R.id.tv_time, data.getC_time());

        helper.setText(R.id.tv_msg, data.getComment());
        helper.setText(R.id.tv_zan, data.getZan());
        helper.setText(R.id.tv_look, data.getViews());
        // The formatter uses the device's default locale and time zone, giving minute-level output
        // such as year-month-day hour:minute.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // create_time is in seconds. Appending "000" to the string multiplies it by 1000 to get
        // the milliseconds Date expects, so "1600000000" becomes 1600000000000. A null or
        // non-numeric value makes Long.valueOf throw.
        String ss = formatter.format(new Date(Long.valueOf(data.getCreate_time() + "000")));
        helper.setText(R.id.tv_des2, ss);
    }
}
