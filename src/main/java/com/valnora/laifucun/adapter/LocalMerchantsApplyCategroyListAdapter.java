/*
 * Shows category names as a text list in which the selected entry is drawn in blue and the others
 * in dark gray. Only the text colour changes, and the flag is read directly from the item's
 * isSelect field.
 */
package com.valnora.laifucun.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.LocalMerchantsApplyCategoryTypeBean;

import java.util.List;

public class LocalMerchantsApplyCategroyListAdapter extends BaseQuickAdapter<LocalMerchantsApplyCategoryTypeBean.InfoData, BaseViewHolder> {

    public LocalMerchantsApplyCategroyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public LocalMerchantsApplyCategroyListAdapter(int layoutResId, List<LocalMerchantsApplyCategoryTypeBean.InfoData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LocalMerchantsApplyCategoryTypeBean.InfoData item) {
        int position = helper.getAdapterPosition();
        TextView tv_title = helper.getView(R.id.tv_title);
        helper.setText(R.id.tv_title, item.getCate_name());
        // A colour is set in both branches so that a recycled row does not carry over the blue of
        // an item that was selected earlier.
        if (item.isSelect) {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.color_blue));
        } else {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.color_gray_333));
        }
    }

}
