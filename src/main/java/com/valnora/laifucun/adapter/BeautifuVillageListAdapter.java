/*
 * Binds each village ranking row: the village name and score go into text views, and the row's
 * adapter position chooses the rank decoration. Positions 0, 1 and 2 show a medal image and a
 * matching header image, while every later position shows a numeric rank label instead.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.BeautifuVillageListBean;

import java.util.List;

public class BeautifuVillageListAdapter extends BaseQuickAdapter<BeautifuVillageListBean.ListData, BaseViewHolder> {
    public BeautifuVillageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BeautifuVillageListAdapter(int layoutResId, List<BeautifuVillageListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeautifuVillageListBean.ListData item) {
        int adapterPosition = helper.getAdapterPosition();


        helper.setText(R.id.tv_title,item.getCun_name());
        helper.setText(R.id.tv_zhishu,item.getScore());
        ImageView iv_header = helper.getView(R.id.iv_header);
        ImageView iv_paiming = helper.getView(R.id.iv_paiming);
        TextView tv_paiming1 = helper.getView(R.id.tv_paiming1);
        // Every branch sets the visibility of both the medal image and the rank text, because a
        // recycled row may arrive still showing the other form from an earlier position.
        if (adapterPosition == 0){
            iv_paiming.setVisibility(View.VISIBLE);
            tv_paiming1.setVisibility(View.GONE);
            iv_paiming.setImageResource(R.drawable.icon_beautiful_village1);
            iv_header.setImageResource(R.drawable.icon_beautiful_village_header1);
        }else if (adapterPosition == 1){
            iv_paiming.setVisibility(View.VISIBLE);
            tv_paiming1.setVisibility(View.GONE);
            iv_paiming.setImageResource(R.drawable.icon_beautiful_village2);
            iv_header.setImageResource(R.drawable.icon_beautiful_village_header2);
        }else if (adapterPosition == 2){
            iv_paiming.setVisibility(View.VISIBLE);
            tv_paiming1.setVisibility(View.GONE);
            iv_paiming.setImageResource(R.drawable.icon_beautiful_village3);
            iv_header.setImageResource(R.drawable.icon_beautiful_village_header3);
        }else {
            iv_paiming.setVisibility(View.GONE);
            tv_paiming1.setVisibility(View.VISIBLE);
            // Clearing the header removes any top-three header image left on a recycled view.
            iv_header.setImageDrawable(null);
            // Positions are zero-based, so the fourth row (position 3) is labelled "4".
            adapterPosition+=1;
            tv_paiming1.setText(String.valueOf(adapterPosition));
        }

    }
}
