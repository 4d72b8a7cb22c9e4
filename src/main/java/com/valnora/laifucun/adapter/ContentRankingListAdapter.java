/*
 * Binds a content ranking row: cover and avatar images through Glide, the title, nickname and like
 * count, a filled or empty heart for whether the viewer liked it, and a rank badge. Ranks 1 to 3
 * get distinct badge images with no text, and any other rank gets a generic badge showing the rank
 * text.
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
import com.valnora.laifucun.bean.ContentRankingListBean;

import java.util.List;

public class ContentRankingListAdapter extends BaseQuickAdapter<ContentRankingListBean.ListData, BaseViewHolder> {
    public ContentRankingListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ContentRankingListAdapter(int layoutResId, List<ContentRankingListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentRankingListBean.ListData item) {
        int adapterPosition = helper.getAdapterPosition();

        Glide.with(mContext).load(item.getCover_url()).into((ImageView) helper.getView(R.id.iv_img));

        Glide.with(mContext).load(item.getFace()).into((ImageView) helper.getView(R.id.civ_header));

        TextView tv_title = helper.getView(R.id.tv_title);
        // A null or empty title hides the title view, so the row leaves no blank space for it.
        if (TextUtils.isEmpty(item.getTitle())){
            tv_title.setVisibility(View.GONE);
        }else {
            tv_title.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_num,item.getZan());

        ImageView iv_xin = helper.getView(R.id.iv_xin);
        // Only the exact string "1" counts as liked; any other value, including null, shows the
        // empty heart.
        if ("1".equals(item.getIs_zan())) {
            iv_xin.setImageResource(R.drawable.icon_home_tongcheng_xin_pressed);

        }else{
            iv_xin.setImageResource(R.drawable.icon_home_tongcheng_xin);
        }


        ImageView iv_img_play = helper.getView(R.id.iv_img_play);
        iv_img_play.setVisibility(View.VISIBLE);

        TextView tv_img_pm = helper.getView(R.id.tv_img_pm);
        // Cleared first so that a recycled badge which showed a number does not keep it on a
        // top-three row; for example, pm "7" shows the generic badge with "7".
        tv_img_pm.setText("");
        if("1".equals(item.getPm())){
            tv_img_pm.setBackgroundResource(R.drawable.icon_conteng_ranking_1);
        }else if ("2".equals(item.getPm())){
            tv_img_pm.setBackgroundResource(R.drawable.icon_conteng_ranking_2);
        }else if ("3".equals(item.getPm())){
            tv_img_pm.setBackgroundResource(R.drawable.icon_conteng_ranking_3);
        }else {
            tv_img_pm.setBackgroundResource(R.drawable.icon_conteng_ranking_4);
            tv_img_pm.setText(item.getPm());
        }


    }
}
