/*
 * Binds each category entry to a row that shows its name and marks whether it is selected by
 * swapping the label's rounded background. The adapter only mirrors the item's select flag, so
 * whatever changes that flag must refresh the list before the change shows.
 */
package com.valnora.laifucun.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.ImageTextDetailsGuanliTgTypeListBean;

import java.util.List;

public class ImageTextDetailsGuanliTgTypeListAdapter extends BaseQuickAdapter<ImageTextDetailsGuanliTgTypeListBean.ListData, BaseViewHolder> {

    public ImageTextDetailsGuanliTgTypeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ImageTextDetailsGuanliTgTypeListAdapter(int layoutResId, List<ImageTextDetailsGuanliTgTypeListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImageTextDetailsGuanliTgTypeListBean.ListData item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_text, item.getCate_name());
        TextView tv_text = helper.getView(R.id.tv_text);
        // Both branches set a background because rows are recycled; without the else branch, a
        // reused row would keep the selected look of an earlier item.
        if (item.isSelect()) {
            tv_text.setBackgroundResource(R.drawable.bg_circle_shape_blue_blue);
        } else {
            tv_text.setBackgroundResource(R.drawable.bg_circle_shape_grey);
        }
    }
}
