/*
 * Binds recommended-village rows: cover image, title, address, user and article counts, and a
 * follow button whose label and background come from is_guan. setBenData toggles that button's
 * visibility for rows bound afterwards. Taps on the button and on the row body go to the
 * OnItemButtonClick listener; the adapter itself never changes is_guan.
 */
package com.valnora.laifucun.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.VillageGuanListBean;

import java.util.List;

/**
 * 村关注-推荐列表
 **/
public class VillageGuanListAdapter extends BaseQuickAdapter<VillageGuanListBean.ListBean, BaseViewHolder> {

    /**
     * Null by default, and taps are then ignored.
     */
    OnItemButtonClick mOnItemButtonClick;

    /**
     * Starts true, so the follow button shows unless setBenData(false) is called; convert reads it
     * at each bind.
     */
    boolean isBen=true;

    public VillageGuanListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public VillageGuanListAdapter(int layoutResId, List<VillageGuanListBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the flag; rows already on screen follow it once they are rebound, for example
     * after notifyDataSetChanged.
     */
    public void setBenData(boolean b){
        isBen=b;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VillageGuanListBean.ListBean data) {
        int adapterPosition = helper.getAdapterPosition();
        ImageView iv_header = helper.getView(R.id.iv_bg1);
        Glide.with(mContext).load(data.getMt()).into(iv_header);
        helper.setText(R.id.tv_name,data.getTitle());
        helper.setText(R.id.tv_addrs,data.getAddress_name());
        helper.setText(R.id.tv_jms,data.getUser_count());
        helper.setText(R.id.tv_dt,data.getArt_count());

        // Visibility, label and background are set on every bind because a recycled row would
        // otherwise keep another item's button state.
        final TextView tv_guan =helper.getView(R.id.tv_guan);
        if (isBen){
            tv_guan.setVisibility(View.VISIBLE);
        }else {
            tv_guan.setVisibility(View.GONE);
        }
        // A null or empty is_guan shows green "关注". "1" shows grey "已关注",
        // and any other value shows green "关注".
        if (!TextUtils.isEmpty(data.getIs_guan())){
            if ("1".equals(data.getIs_guan())){
                tv_guan.setText("已关注");
                tv_guan.setBackgroundResource(R.drawable.bg_circle_shape_grey);
            }else {
                tv_guan.setText("关注");
                tv_guan.setBackgroundResource(R.drawable.bg_circle_shape_green_15);
            }
        } else {
            tv_guan.setText("关注");
            tv_guan.setBackgroundResource(R.drawable.bg_circle_shape_green_15);
        }
        // The listener receives the same data object that was bound, so it can update is_guan and
        // have the row rebound with the new state.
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
        void onButtonGuanClick(VillageGuanListBean.ListBean  data, View view);
        void onButtonDesClick(VillageGuanListBean.ListBean  data, View view);
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

}
