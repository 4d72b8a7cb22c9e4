/*
 * Binds group rows. Universal Image Loader loads the avatar and a second image with the shared
 * ImageUtils display options, and the row also gets a title and a count badge.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.RedPacketVideoQunListResponse;
import com.valnora.laifucun.utils.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RedPacketVideoQunListAdapter extends BaseQuickAdapter<RedPacketVideoQunListResponse.ListData, BaseViewHolder> {
    public RedPacketVideoQunListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public RedPacketVideoQunListAdapter(int layoutResId, @Nullable List<RedPacketVideoQunListResponse.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketVideoQunListResponse.ListData item) {
        helper.getAdapterPosition();
        ImageLoader.getInstance().displayImage(item.getImg(), (ImageView) helper.getView(R.id.iv_header), ImageUtils.getDisplayImageOptions());
        ImageLoader.getInstance().displayImage(item.getImg1(), (ImageView) helper.getView(R.id.iv_img), ImageUtils.getDisplayImageOptions());
        helper.setText(R.id.tv_name, item.getTitle());

        TextView tv_num = helper.getView(R.id.tv_num);
        // A count of exactly "0" removes the badge with GONE. Any other value is shown as text, so
        // "5" displays 5.
        if ("0".equals(item.getNum())) {
            tv_num.setVisibility(View.GONE);
        } else {
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setText(String.valueOf(item.getNum()));
        }
    }
}
