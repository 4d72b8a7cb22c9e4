/*
 * Binds one activity-goods row per item. It fills text and the photo, shows a struck-through
 * original price with the money prefix, and drives a ProgressBar and percentage label from bfb. It
 * rebuilds a strip of round avatars from face_arr and toggles the cv_shouqing card from num. Each
 * bind rewrites every widget it touches, because BaseQuickAdapter reuses row views across items.
 */
package com.valnora.laifucun.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ActivityShopListAdapter extends BaseQuickAdapter<HomePageGoodsNewListBean.ListData, BaseViewHolder> {

    private boolean isFlag = false;

    public ActivityShopListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ActivityShopListAdapter(int layoutResId, @Nullable List<HomePageGoodsNewListBean.ListData> data) {
        super(layoutResId, data);
    }

    public void setFlag(boolean isF) {
        isFlag = isF;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageGoodsNewListBean.ListData item) {

        final int position = helper.getAdapterPosition();

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_mall_price, item.getMall_price());


        Glide.with(mContext)
                .load(item.getPhoto())
                .into((ImageView) helper.getView(R.id.iv_img));


        TextView tv_price = helper.getView(R.id.tv_price);
        // The money string resource is prefixed to the raw price. For example, a price of "99" is
        // shown after that prefix, and the whole text is struck through by the next line.
        helper.setText(R.id.tv_price, mContext.getResources().getString(R.string.money) + item.getPrice());
        tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        ProgressBar progressBar = helper.getView(R.id.progressBar);

        // bfb is parsed as an int for the bar and also shown as raw text below. For example "45"
        // sets progress 45 and the label "引爆进度45%". ProgressBar clamps values outside 0..max, and
        // a non-numeric bfb throws NumberFormatException.
        int tt = Integer.valueOf(item.getBfb());
        progressBar.setProgress(tt);

        helper.setText(R.id.tv_baifenbi, "引爆进度" + item.getBfb() + "%");
        helper.setText(R.id.tv_can_num, item.getRen_num() + "人参与");

        LinearLayout ll_user_body = helper.getView(R.id.ll_user_body);
        // The avatars are added dynamically, so a recycled row would otherwise keep the previous
        // item's avatars and append new ones after them.
        ll_user_body.removeAllViews();
        // Each bind adds one CircleImageView per face_arr entry, so an empty list leaves the strip
        // blank.
        for (int i = 0; i < item.getFace_arr().size(); i++) {
            CircleImageView civ = new CircleImageView(mContext);
            // LinearLayout.LayoutParams takes pixels, so each avatar is 30 by 30 px regardless of
            // screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);
            civ.setLayoutParams(params);

            Glide.with(mContext)
                    .load(item.getFace_arr().get(i).getFace())
                    .into(civ);

            ll_user_body.addView(civ);
        }


        CardView cv_shouqing = helper.getView(R.id.cv_shouqing);
        // This is the same rule used elsewhere: num at or below zero shows cv_shouqing and a
        // positive num hides it. A non-numeric num throws NumberFormatException.
        int n = Integer.valueOf(item.getNum());
        if (n <= 0) {

            cv_shouqing.setVisibility(View.VISIBLE);
        } else {

            cv_shouqing.setVisibility(View.GONE);
        }


    }
}
