/*
 * Binds same-village resident rows: avatar, nickname, address and a follow button. An is_guan of
 * "1" gives "已关注" on a grey background, and any other value, null included, gives "关注" on a red
 * one. Tapping the button calls onButtonGuanClick and tapping the row body calls onButtonDesClick.
 * The adapter changes no data, so the follow state shown changes only after the caller updates
 * is_guan and the row is rebound.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.VillageLocalResidentsBean;

import java.util.List;

/**
 * 同村好友-本村居民列表
 **/
public class VillageLocalResidentsAdapter extends BaseQuickAdapter<VillageLocalResidentsBean.ListData, BaseViewHolder> {

    /**
     * Null by default, and both taps are then ignored.
     */
    OnItemButtonClick mOnItemButtonClick;

    public VillageLocalResidentsAdapter(int layoutResId) {
        super(layoutResId);
    }

    public VillageLocalResidentsAdapter(int layoutResId, List<VillageLocalResidentsBean.ListData> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final VillageLocalResidentsBean.ListData data) {
        int adapterPosition = helper.getAdapterPosition();
        ImageView iv_header = helper.getView(R.id.iv_image);
        Glide.with(mContext).load(data.getFace()).into(iv_header);
        helper.setText(R.id.tv_name,data.getNickname());
        helper.setText(R.id.tv_adds,data.getAddress_name());

        final TextView tv_guan=helper.getView(R.id.tv_guan);

        if ("1".equals(data.getIs_guan())){
            tv_guan.setText("已关注");
            tv_guan.setBackgroundResource(R.drawable.bg_circle_shape_grey);
        }else {
            tv_guan.setText("关注");
            tv_guan.setBackgroundResource(R.drawable.bg_circle_shape_red4);
        }
        // Listeners are attached again at each bind, so a recycled row reports its current item
        // instead of the one it showed before.
        tv_guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonGuanClick(data,view);
                }
            }
        });
        LinearLayout item_body = helper.getView(R.id.item_body);
        item_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonDesClick(data,view);
                }
            }
        });
    }


    //关注
    public interface OnItemButtonClick {
        void onButtonGuanClick(VillageLocalResidentsBean.ListData  data, View view);
        void onButtonDesClick(VillageLocalResidentsBean.ListData  data, View view);
    }

    /**
     * Clicks read the field when they happen, so replacing the listener also affects rows already
     * bound.
     */
    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

}
