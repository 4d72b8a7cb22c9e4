/*
 * Binds village broadcast posts: avatar, nickname, a station-master badge when is_station is "1",
 * time, text, up to three photo thumbnails, view, comment and like counts, a like icon chosen by
 * is_zan, and a video cover. When is_video is "1", the video cover replaces the photo strip
 * whatever the photo list holds. Otherwise the strip shows when there is at least one photo.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.MegaphoneListBean;

import java.util.List;

/**
 * 村广播
 */
public class VillageListAdapter extends BaseQuickAdapter<MegaphoneListBean.InfoData, BaseViewHolder> {


    public VillageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public VillageListAdapter(int layoutResId, List<MegaphoneListBean.InfoData> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MegaphoneListBean.InfoData data) {
        int adapterPosition = helper.getAdapterPosition();
        ImageView iv_header = helper.getView(R.id.iv_header);
        Glide.with(mContext).load(data.getFace()).into(iv_header);
        helper.setText(R.id.tv_name,data.getNickname());
        if ("1".equals(data.getIs_station())){
            helper.setVisible(R.id.iv_stationmaster,true);
        }else {
            helper.setVisible(R.id.iv_stationmaster,false);
        }
        helper.setText(R.id.tv_time,data.getCreate_time());
        helper.setText(R.id.tv_content,data.getDetails());

        LinearLayout ll_img_body = helper.getView(R.id.ll_img_body);
        // Photos fill the slots in order. One photo fills iv_bg1 and hides iv_bg2 and iv_bg3; two
        // fill iv_bg1 and iv_bg2 and hide iv_bg3; three or more fill all three, and photos past
        // index 2 are not shown. Later slots are set again in each block because a recycled row
        // may still show the previous post's thumbnails.
        if (data.getPhoto()!=null&&data.getPhoto().size()!=0){
            ll_img_body.setVisibility(View.VISIBLE);
            if (data.getPhoto().size() > 0) {
                Glide.with(mContext).load(data.getPhoto().get(0)).into((ImageView) helper.getView(R.id.iv_bg1));
                helper.setVisible(R.id.iv_bg2, true);
                helper.setVisible(R.id.iv_bg2, false);
                helper.setVisible(R.id.iv_bg3, false);
            }
            if (data.getPhoto().size() > 1) {
                Glide.with(mContext).load(data.getPhoto().get(1)).into((ImageView) helper.getView(R.id.iv_bg2));
                helper.setVisible(R.id.iv_bg2, true);
                helper.setVisible(R.id.iv_bg2, true);
                helper.setVisible(R.id.iv_bg3, false);
            }
            if (data.getPhoto().size() > 2) {
                Glide.with(mContext).load(data.getPhoto().get(2)).into((ImageView) helper.getView(R.id.iv_bg3));
                helper.setVisible(R.id.iv_bg3, true);
            }
        }else {
            ll_img_body.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_look,data.getViews());
        helper.setText(R.id.tv_msg,data.getPing_count());
        helper.setText(R.id.tv_zan,data.getZan_count());
        // "1" shows the pressed like icon; any other value, null included, shows the plain one.
        if ("1".equals(data.getIs_zan())){
            helper.setImageResource(R.id.iv_zan, R.drawable.icon_news_zan_press);
        }else {
            helper.setImageResource(R.id.iv_zan, R.drawable.icon_news_zan);
        }
        RelativeLayout rl_video_bg = helper.getView(R.id.rl_video_bg);
        //1是视频
        if ("1".equals(data.getIs_video())){
            ll_img_body.setVisibility(View.GONE);
            rl_video_bg.setVisibility(View.VISIBLE);
            ImageView iv_img = helper.getView(R.id.iv_img);
            Glide.with(mContext).load(data.getCover_url()).into(iv_img);
        }else {
            // image area visibility was already set from the photo list above
            rl_video_bg.setVisibility(View.GONE);
        }
    }
}
