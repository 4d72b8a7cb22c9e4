/*
 * Shows each category name as a pill whose colours depend on the item's isSelect flag: white text
 * on a green background when selected, grey text on a white background with a grey outline
 * otherwise. The adapter never changes isSelect, so the caller sets the flags and refreshes to
 * move the selection.
 */
package com.valnora.laifucun.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.MegaphoneTypeBean;

import java.util.List;

/**
 * 广播类型
 */
public class MegaphoneListTypeAdapter extends BaseQuickAdapter<MegaphoneTypeBean.InfoData, BaseViewHolder> {
    public MegaphoneListTypeAdapter(int layoutResId) {
        super(layoutResId);
    }
    public MegaphoneListTypeAdapter(int layoutResId, List<MegaphoneTypeBean.InfoData> data){
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MegaphoneTypeBean.InfoData item) {
        int position = helper.getAdapterPosition();

        TextView tv_body = helper.getView(R.id.tv_body);
        helper.setText(R.id.tv_body, item.getCate_name());
        // Each branch sets both text colour and background, so a recycled view never keeps the
        // other style.
        if (item.isSelect) {
            tv_body.setTextColor(mContext.getResources().getColor(R.color.color_white));
            tv_body.setBackgroundResource(R.drawable.bg_circle_shape_green_15);
        } else {
            tv_body.setTextColor(mContext.getResources().getColor(R.color.color_gray_666));
            tv_body.setBackgroundResource(R.drawable.bg_circle_shape_white_gray_line_15);
        }
    }
}
