/*
 * Binds category entries to list rows, showing each entry's name and marking the entry whose
 * select flag is set with a different background, a visible indicator line and green text.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.OptShopClassifyListBean;

import java.util.List;

public class OptShopClassifyListAdapter extends BaseQuickAdapter<OptShopClassifyListBean.ListData, BaseViewHolder> {


    public OptShopClassifyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OptShopClassifyListAdapter(int layoutResId, @Nullable List<OptShopClassifyListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptShopClassifyListBean.ListData item) {

        int position = helper.getAdapterPosition();
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        View view_line = helper.getView(R.id.view_line);
        TextView tv_txt = helper.getView(R.id.tv_txt);
        tv_txt.setText(item.getCate_name());
        // Both branches set all three views, so a recycled row never keeps the look of the entry
        // it showed before. The indicator becomes INVISIBLE rather than GONE, so it keeps its
        // space and the text does not shift when the selection moves.
        if (item.isSelect()) {
            ll_item.setBackgroundResource(R.color.color_line);
            view_line.setVisibility(View.VISIBLE);
            tv_txt.setTextColor(mContext.getResources().getColor(R.color.color_green));
        } else {
            ll_item.setBackgroundResource(R.color.color_white);
            view_line.setVisibility(View.INVISIBLE);
            tv_txt.setTextColor(mContext.getResources().getColor(R.color.color_gray_333));
        }

    }
}
