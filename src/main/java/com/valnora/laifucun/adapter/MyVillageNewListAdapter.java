/*
 * Renders each village post as a card with a cover image, the author's avatar and name, an
 * optional description, like and comment counts, a location and a play badge for videos.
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
import com.valnora.laifucun.bean.MyVillageNewListBean;

import java.util.List;

public class MyVillageNewListAdapter extends BaseQuickAdapter<MyVillageNewListBean.ListData, BaseViewHolder> {

    public MyVillageNewListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyVillageNewListAdapter(int layoutResId, List<MyVillageNewListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVillageNewListBean.ListData item) {
        int position = helper.getAdapterPosition();

        // The cover is the first entry of getPhoto(), so each item needs at least one photo; an
        // empty list makes get(0) throw IndexOutOfBoundsException while binding.
        Glide.with(mContext).load(item.getPhoto().get(0)).into((ImageView) helper.getView(R.id.iv_img));
        Glide.with(mContext).load(item.getFace()).into((ImageView) helper.getView(R.id.civ_header));
        TextView tv_title = helper.getView(R.id.tv_title);
        // An empty or null description hides tv_title so no blank gap is left; the visible branch
        // is needed because a recycled card may have hidden it.
        if(TextUtils.isEmpty(item.getDetails())){
            tv_title.setVisibility(View.GONE);
        }else{
            tv_title.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_title,item.getDetails());
        helper.setText(R.id.tv_name,item.getNickname());

        helper.setText(R.id.tv_num,item.getZan());
        helper.setText(R.id.tv_num_msg,item.getPing_count());
        helper.setText(R.id.tv_adds,item.getProvince_city());

        ImageView view = helper.getView(R.id.iv_xin);

        ImageView iv_img_play = helper.getView(R.id.iv_img_play);
        // Only is_video equal to "1" shows the play overlay; every other value hides it, again
        // resetting recycled cards.
        if("1".equals(item.getIs_video())){
            iv_img_play.setVisibility(View.VISIBLE);
        }else{
            iv_img_play.setVisibility(View.GONE);
        }



    }


}
