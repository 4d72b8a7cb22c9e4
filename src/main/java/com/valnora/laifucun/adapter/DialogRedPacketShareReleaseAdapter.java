/*
 * Binds selectable amount chips, drawn filled when the bean's isSelect is true and outlined
 * otherwise. Taps are not handled here. The chip is registered as a child click view, so taps
 * reach the BaseQuickAdapter item child click listener.
 */
package com.valnora.laifucun.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.RedPacketShareReleaseBean;

import java.util.List;

public class DialogRedPacketShareReleaseAdapter extends BaseQuickAdapter<RedPacketShareReleaseBean.ListData, BaseViewHolder> {
    public DialogRedPacketShareReleaseAdapter(int layoutResId) {
        super(layoutResId);
    }
    public DialogRedPacketShareReleaseAdapter(int layoutResId, List<RedPacketShareReleaseBean.ListData> data ) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, final RedPacketShareReleaseBean.ListData item) {
        helper.getAdapterPosition();
        final TextView tv_text = helper.getView(R.id.tv_text);
        // Selection state lives in the bean, so changing a chip's look means changing isSelect and
        // binding the row again.
        helper.addOnClickListener(R.id.tv_text);
        tv_text.setText(item.getNeed_pay());
        // Both branches set the text colour and the background, so a recycled chip does not keep
        // the other look.
        if (item.isSelect()) {
            tv_text.setTextColor(mContext.getResources().getColor(R.color.color_white));
            tv_text.setBackgroundResource(R.drawable.bg_circle_shape_red_5);
        } else {
            tv_text.setTextColor(mContext.getResources().getColor(R.color.color_app));
            tv_text.setBackgroundResource(R.drawable.bg_circle_shape_red_line_5);
        }
    }
}
