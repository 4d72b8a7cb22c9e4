/*
 * Binds each sign-in gift row with its week title and a box icon, status label and label
 * background chosen by the item's status. All three are set in both branches, so a recycled row
 * always shows the look of its current item and never the one it showed before.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.SignGiftListBean;

import java.util.List;

public class SignGiftListAdapter extends BaseQuickAdapter<SignGiftListBean.ListData, BaseViewHolder> {
    public SignGiftListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SignGiftListAdapter(int layoutResId, List<SignGiftListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignGiftListBean.ListData item) {
        int position = helper.getAdapterPosition();

        helper.setText(R.id.tv_title,item.getWeek());
        ImageView iv_header = (ImageView)helper.getView(R.id.iv_header);
        TextView tv_status = (TextView)helper.getView(R.id.tv_status);

        // Status "0" (unclaimed, as the list screen reads it) shows the open-box icon with "立即开启".
        // Any other value, including null, shows the closed box with "已经开启".
        if("0".equals(item.getStatus())){
            iv_header.setImageResource(R.drawable.icon_baoxiang_kai);
            tv_status.setText("立即开启");
            tv_status.setBackgroundResource(R.drawable.bg_circle_shape_yellow_white_line_15);
        }else{
            iv_header.setImageResource(R.drawable.icon_baoxiang);
            tv_status.setText("已经开启");
            tv_status.setBackgroundResource(R.drawable.bg_circle_shape_grey);
        }
    }

}
