/*
 * Binds one payment option per row: its name and price as text, with a yellow-bordered background
 * when the item is selected and a gray-bordered one otherwise. Selection lives in each item's
 * isSelect flag, so changing which option is highlighted means updating those flags and rebinding
 * the affected rows.
 */
package com.valnora.laifucun.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.YellowCarPayListBean;

import java.util.List;

public class YellowCarPayListAdapter extends BaseQuickAdapter<YellowCarPayListBean.ListData, BaseViewHolder> {

    public YellowCarPayListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public YellowCarPayListAdapter(int layoutResId, List<YellowCarPayListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YellowCarPayListBean.ListData item) {
        helper.getAdapterPosition();
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_money, item.getPrice());
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        // Both branches set a background, so a recycled row never keeps the previous option's
        // highlight.
        if (item.isSelect()){
            ll_item.setBackgroundResource(R.drawable.bg_circle_shape_yellow_yellow_line);
        }else {
            ll_item.setBackgroundResource(R.drawable.bg_circle_shape_white_gray_line);
        }

    }

}
