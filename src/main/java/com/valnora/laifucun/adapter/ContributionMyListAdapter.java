/*
 * Binds a user's own contribution records, showing the amount, title and time, and colours the
 * amount by its sign.
 */
package com.valnora.laifucun.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.ContributionMyListBean;

import java.util.List;

public class ContributionMyListAdapter extends BaseQuickAdapter<ContributionMyListBean.ListData, BaseViewHolder> {
    public ContributionMyListAdapter(int layoutResId) {
        super(layoutResId);
    }
    public ContributionMyListAdapter(int layoutResId, List<ContributionMyListBean.ListData> data ) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final ContributionMyListBean.ListData item) {
        helper.getAdapterPosition();
        TextView tv_id = helper.getView(R.id.tv_id);
        // getContr is used as text and must not be null, because contains is called on it.
        tv_id.setText(item.getContr());
        // negative contributions are shown in red
        if (item.getContr().contains("-")) {
            // Example: "-20" turns red while "15" or "0" stays white. A minus sign anywhere in the
            // text counts.
            tv_id.setTextColor(mContext.getResources().getColor(R.color.red_btn_normal));
        } else {
            tv_id.setTextColor(mContext.getResources().getColor(R.color.color_white));
        }
        helper.setText(R.id.tv_name, item.getTitle());
        // The add time is shown exactly as the bean gives it, with no formatting.
        helper.setText(R.id.tv_des,item.getAddtime());
    }
}
