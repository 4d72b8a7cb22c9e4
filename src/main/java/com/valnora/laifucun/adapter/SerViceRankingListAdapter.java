/*
 * Renders ranking rows with a description, an image loaded through Glide from getMt, and the
 * getContr value. Each row then gets a badge by its adapter position: the first three rows get
 * their own images and hide the rank text, and every later row shares a fourth image and shows its
 * 1-based rank. A type string picks the prefix label in tv_des.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.ServiceRankingListBean;

import java.util.List;

/**
 * 排行榜
 */
public class SerViceRankingListAdapter extends BaseQuickAdapter<ServiceRankingListBean.ListData, BaseViewHolder> {

    /**
     * The default "3" yields the "周：" prefix until setType is called. setType does not refresh the
     * list, so a new type only reaches rows bound after it.
     */
    private String mType = "3";

    public SerViceRankingListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SerViceRankingListAdapter(int layoutResId, List<ServiceRankingListBean.ListData> data) {
        super(layoutResId, data);
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceRankingListBean.ListData item) {
        int position = helper.getAdapterPosition();

        helper.setText(R.id.tv_addr, item.getDes());
        Glide.with(mContext).load(item.getMt()).into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_zhishu, item.getContr());

        ImageView iv_lv = (ImageView) helper.getView(R.id.iv_lv);
        TextView tv_lv = (TextView) helper.getView(R.id.tv_lv);
        // Example: position 3 falls to the last branch and shows the fourth badge with the text
        // "4".
        if (position == 0) {
            iv_lv.setImageResource(R.drawable.applicant_entity_ranking_list_bg1);
            tv_lv.setVisibility(View.GONE);
        } else if (position == 1) {
            iv_lv.setImageResource(R.drawable.applicant_entity_ranking_list_bg2);
            tv_lv.setVisibility(View.GONE);
        } else if (position == 2) {
            iv_lv.setImageResource(R.drawable.applicant_entity_ranking_list_bg3);
            tv_lv.setVisibility(View.GONE);
        } else {
            iv_lv.setImageResource(R.drawable.applicant_entity_ranking_list_bg4);
            tv_lv.setVisibility(View.VISIBLE);
            tv_lv.setText(String.valueOf(position + 1));
        }

        TextView tv_des = (TextView) helper.getView(R.id.tv_des);
        // A type other than "3", "4" or "1" leaves tv_des with whatever text the layout or a
        // previously bound row gave it.
        if ("3".equals(mType)) {
            tv_des.setText("周：");
        } else if ("4".equals(mType)) {
            tv_des.setText("天：");
        } else if ("1".equals(mType)) {
            tv_des.setText("总：");
        }
    }
}
