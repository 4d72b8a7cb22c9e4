/*
 * Renders selectable labels as pill-shaped text views whose text colour and outlined background
 * both follow the item's select flag. A chosen label has blue text on a blue-outlined background,
 * and any other label has gray text on a gray-outlined one.
 */
package com.valnora.laifucun.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.LocalMerchantsApplyLabelListBean;

import java.util.List;

public class LocalMerchantsApplyLabelListAdapter extends BaseQuickAdapter<LocalMerchantsApplyLabelListBean.ListData, BaseViewHolder> {

    public LocalMerchantsApplyLabelListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public LocalMerchantsApplyLabelListAdapter(int layoutResId, List<LocalMerchantsApplyLabelListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LocalMerchantsApplyLabelListBean.ListData item) {
        int position = helper.getAdapterPosition();
        TextView tv_title = helper.getView(R.id.tv_title);
        helper.setText(R.id.tv_title, item.getTitle());
        // Colour and background are switched together in both branches, so a recycled view never
        // mixes a selected colour with an unselected outline.
        if (item.isSelect()) {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.color_blue));
            tv_title.setBackgroundResource(R.drawable.bg_circle_shape_white_blue_line);
        } else {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.color_gray_666));
            tv_title.setBackgroundResource(R.drawable.bg_circle_shape_white_gray_line_15);
        }
    }

}
