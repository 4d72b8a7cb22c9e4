/*
 * Renders red-packet video rows. The icon, background and amount text are chosen by the item's
 * integer type, and the cover image is loaded through Universal Image Loader.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.RedPacketVideoListResponse;
import com.valnora.laifucun.utils.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RedPacketVideoVideoListAdapter extends BaseQuickAdapter<RedPacketVideoListResponse.ListData, BaseViewHolder> {
    public RedPacketVideoVideoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public RedPacketVideoVideoListAdapter(int layoutResId, @Nullable List<RedPacketVideoListResponse.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketVideoListResponse.ListData item) {
        helper.getAdapterPosition();

        ImageLoader.getInstance().displayImage(item.getImg(), (ImageView) helper.getView(R.id.iv_header), ImageUtils.getDisplayImageOptions());
        helper.setText(R.id.tv_title, item.getTitle());

        ImageView iv_red = helper.getView(R.id.iv_red);
        LinearLayout ll_body = helper.getView(R.id.ll_body);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_num = helper.getView(R.id.tv_num);
        // Type 0 uses the list1/list3 artwork, shows the hb_cover text and removes tv_num.
        if (item.getType() == 0) {
            iv_red.setImageResource(R.drawable.icon_hongbao_video_list3);
            ll_body.setBackgroundResource(R.drawable.icon_hongbao_video_list1);

            tv_money.setText(item.getHb_cover());
            tv_num.setVisibility(View.GONE);
        } else if (1 == item.getType()) {
            iv_red.setImageResource(R.drawable.icon_hongbao_video_list4);
            ll_body.setBackgroundResource(R.drawable.icon_hongbao_video_list2);

            tv_money.setText(item.getHb_cover());
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setText("已抢完");
        } else if (2 == item.getType()) {
            iv_red.setImageResource(R.drawable.icon_hongbao_video_list6);
            ll_body.setBackgroundResource(R.drawable.icon_hongbao_video_list2);

            tv_money.setText("已领取");
            tv_num.setVisibility(View.GONE);
        }
    }
}
