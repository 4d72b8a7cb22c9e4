/*
 * Shows a village ranking where each row carries the village name, its province and city and its
 * score, plus a rank marker chosen from the row's adapter position. The first three rows get medal
 * images and later rows a numeric label.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.MyVillageNewBean;

import java.util.List;

public class MyVillageNewHotListAdapter extends BaseQuickAdapter<MyVillageNewBean.RankingData, BaseViewHolder> {

    public MyVillageNewHotListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyVillageNewHotListAdapter(int layoutResId, List<MyVillageNewBean.RankingData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVillageNewBean.RankingData item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_name,item.getCun_name());
        helper.setText(R.id.tv_name_des,item.getPrivice_city());
        helper.setText(R.id.tv_num,item.getScore());
        ImageView iv_lv = helper.getView(R.id.iv_lv);
        TextView tv_lv = helper.getView(R.id.tv_lv);
        // Reset to visible first, because a recycled row may come from position 3 or later, where
        // the image was hidden.
        iv_lv.setVisibility(View.VISIBLE);
        if(position == 0 ){
            iv_lv.setImageResource(R.drawable.fragment_village_new8);
            tv_lv.setVisibility(View.GONE);
        }else if(position == 1){
            iv_lv.setImageResource(R.drawable.fragment_village_new9);
            tv_lv.setVisibility(View.GONE);
        }else if(position == 2){
            iv_lv.setImageResource(R.drawable.fragment_village_new10);
            tv_lv.setVisibility(View.GONE);
        }else{
            iv_lv.setVisibility(View.GONE);
            tv_lv.setVisibility(View.VISIBLE);
            int tt = position + 1;
            tv_lv.setText(String.valueOf(tt));
        }
    }


}
