/*
 * Binds HomePageGoodsNewListData rows that are either live rooms (type "1") or goods and video
 * entries, and switches the row's parts between the two layouts. The duration box and the viewer
 * label are hidden first, and each branch then turns on only what it needs. Because holders are
 * recycled, each branch also hides what the other branch shows: the money row and the live badge.
 */
package com.valnora.laifucun.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

import java.util.List;

public class HomePageGoodsVideoListAdapter extends BaseQuickAdapter<HomePageGoodsNewListBean.ListData, BaseViewHolder> {



    public HomePageGoodsVideoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomePageGoodsVideoListAdapter(int layoutResId, @Nullable List<HomePageGoodsNewListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageGoodsNewListBean.ListData data) {
        final int adapterPosition = helper.getAdapterPosition();

        LinearLayout ll_money=helper.getView(R.id.ll_money);
        LinearLayout ll_video_time=helper.getView(R.id.ll_video_time);
        ImageView iv_live=helper.getView(R.id.iv_live);
        TextView tv_live1=helper.getView(R.id.tv_live1);

        // This reset comes before the branch, so a row that showed a live viewer count or a
        // duration does not carry it into the next item.
        ll_video_time.setVisibility(View.GONE);
        tv_live1.setVisibility(View.GONE);

        // Live rows use the cover image and the room name as the title. The price row is hidden,
        // since live rows have no price.
        if("1".equals(data.getType())){
            iv_live.setVisibility(View.VISIBLE);
            //图片
            Glide.with(mContext)
                    .load(data.getCover_img_url())
                    .into((ImageView) helper.getView(R.id.iv_img));

            ll_money.setVisibility(View.GONE);
            helper.setText(R.id.tv_title,data.getRoom_name());

            // status selects the badge drawn over iv_live: "3", "1" and "2" each load their own
            // icon. Any other status loads no badge image.
            if("3".equals(data.getStatus())){
                Glide.with(mContext).load(R.drawable.icon_liveing2).into((ImageView) helper.getView(R.id.iv_live));
            }else if("1".equals(data.getStatus())){
                Glide.with(mContext).load(R.drawable.icon_liveing5).into((ImageView) helper.getView(R.id.iv_live));
                // Only status "1" shows the viewer label, built as num plus "观看", so num "12"
                // shows "12观看".
                tv_live1.setVisibility(View.VISIBLE);
                tv_live1.setText(data.getNum()+"观看");
            }else if("2".equals(data.getStatus())){
                Glide.with(mContext).load(R.drawable.icon_liveing1).into((ImageView) helper.getView(R.id.iv_live));
            }
        }else{
            // The cover uses video_img when it is non-empty and falls back to photo otherwise.
            if(TextUtils.isEmpty(data.getVideo_img())){
                //图片
                Glide.with(mContext)
                        .load(data.getPhoto())
                        .into((ImageView) helper.getView(R.id.iv_img));
            }else{
                //图片
                Glide.with(mContext)
                        .load(data.getVideo_img())
                        .into((ImageView) helper.getView(R.id.iv_img));
            }

            helper.setText(R.id.tv_title,data.getTitle());
            helper.setText(R.id.tv_price,mContext.getResources().getString(R.string.money)+data.getMall_price());
            helper.setText(R.id.tv_sold_num,"已售："+data.getSold_num());
            TextView tv_video_time=helper.getView(R.id.tv_video_time);
            // The duration box is shown only when video_time_long has text; its string is shown
            // exactly as given.
            if(!TextUtils.isEmpty(data.getVideo_time_long())){
                ll_video_time.setVisibility(View.VISIBLE);
                tv_video_time.setText(data.getVideo_time_long());
            }else{
                ll_video_time.setVisibility(View.GONE);
            }

            // The goods branch turns on the price row and hides the live badge, undoing what the
            // live branch may have set on this recycled holder.
            ll_money.setVisibility(View.VISIBLE);
            iv_live.setVisibility(View.GONE);
        }
    }
}
