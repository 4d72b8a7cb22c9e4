/*
 * Fills each merchant row with a logo, shop name, two rating texts, category, distance, per-person
 * spend, an open or resting status and a star bar, all formatted from the item during binding.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.LocalMerchantsListBean;

import java.util.List;

public class LocalMerchantsListAdapter extends BaseQuickAdapter<LocalMerchantsListBean.ListData, BaseViewHolder> {

    String is_station;

    public void setIsStation(String isTrue) {
        this.is_station = isTrue;
    }

    public LocalMerchantsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public LocalMerchantsListAdapter(int layoutResId, List<LocalMerchantsListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LocalMerchantsListBean.ListData item) {
        int position = helper.getAdapterPosition();

        Glide.with(mContext)
                .load(item.getLogo())
                .into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name, item.getShop_name());
        helper.setText(R.id.tv_ping1, item.getPing1());
        helper.setText(R.id.tv_ping2, item.getPing2());
        helper.setText(R.id.tv_type, item.getCate_name1());
        // The distance gets a KM suffix, so a juli value of "1.2" becomes "1.2KM".
        helper.setText(R.id.tv_juli, item.getJuli() + "KM");
        helper.setText(R.id.tv_renjun, mContext.getResources().getString(R.string.money) + item.getRen_price() + "/人");

        // Only the exact string "0" means resting and shows the business hours, so "09:00" yields
        // "休息中09:00营业"; any other value, including null, shows "营业中".
        if ("0".equals(item.getIs_ying())) {
            helper.setText(R.id.tv_time, "休息中" + item.getBusiness_time() + "营业");
        } else {
            helper.setText(R.id.tv_time, "营业中");
        }

        // getXing must hold a decimal integer string, and the parsed value sets how many stars the
        // bar draws.
        int star = Integer.valueOf(item.getXing());
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setNumStars(star);
    }
}
